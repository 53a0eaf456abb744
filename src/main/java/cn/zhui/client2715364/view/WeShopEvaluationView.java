/*
 * Shows an item's evaluations as a list of rows, each loading its comments page by page on a
 * background thread. The constructor fetches the rows off the main thread and posts the adapter's
 * creation to the main looper. The adapter's getItemView calls load for any row still in TO_LOAD.
 * load marks the row LOADING, fetches one page, applies it on the main thread and redraws the
 * list. The "more" button raises pageIndex and sets TO_LOAD, so the next redraw loads that page.
 */
package cn.zhui.client2715364.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionDispatcher;
import unnamed.AdapterConfig;
import unnamed.ApiClient;
import unnamed.BaseListAdapter;
import unnamed.CommentItem;
import unnamed.CommentListResult;
import unnamed.Evaluation;
import unnamed.EvaluationReloadClickListener;
import unnamed.EvaluationResult;

/**
 * An item's evaluations ("&itemId=" in the action's parameters): a row per star rating, each row
 * loading its comments page by page as it is shown, with a button for the next page and one that
 * loads the row again from its first page.
 */
public class WeShopEvaluationView extends LinearLayout {
	/** Comments a row loads at a time. */
	private static final int PAGE_SIZE = 5;
	private final BaseActivity activity;
	private final ListView listView;
	/**
	 * Bound to the main looper: every change to a row's state after a fetch, and the adapter
	 * itself, is applied through this handler on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Null until the posted runnable in the constructor runs, and it stays null if the first fetch
	 * fails.
	 */
	private EvaluationAdapter adapter;

	public WeShopEvaluationView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_evaluation, this);
		listView = (ListView) findViewById(R.id.evaluation_list);
		// The evaluations request runs off the UI thread; only the adapter setup is posted back.
		new Thread(new Runnable() {
			public void run() {
				try {
					final EvaluationResult result = ApiClient.loadEvaluations(activity, activity.actionItem.actionParam);
					// When showFailure returns true, nothing is posted, so the list keeps no
					// adapter.
					if (ActionDispatcher.showFailure(activity, result.status)) return;
					handler.post(new Runnable() {
						public void run() {
							adapter = new EvaluationAdapter(WeShopEvaluationView.this, result.evaluations);
							listView.setAdapter(adapter);
						}
					});
				} catch (Exception e) {
					// Reached by any exception from the fetch or from reading a null result's
					// status; showFailure then gets no status at all.
					ActionDispatcher.showFailure(activity, null);
				}
			}
		}).start();
	}

	/** Loads the row's page pageIndex in the background: its comments follow the row's, page 1 replacing them. */
	private void load(final Evaluation evaluation) {
		// Set on the calling UI thread before the thread starts, so a redraw during the fetch sees
		// LOADING and does not start a second request for the same row.
		evaluation.loadState = Evaluation.LOADING;
		// Captured now, so the page that is requested and the page-1 check below both use this
		// value, even if pageIndex changes before the reply.
		final int page = evaluation.pageIndex;
		new Thread(new Runnable() {
			public void run() {
				// Stays null when the request throws, and the posted code then treats the load as
				// failed.
				CommentListResult result = null;
				try {
					result = ApiClient.loadCommentList(activity, activity.actionItem.actionParam + "&Stars=" + evaluation.stars, page, PAGE_SIZE);
				} catch (Exception e) {
					ApiClient.logError("WeShopEvaluationView", "evaluation page", e);
				}
				final CommentListResult loaded = result;
				handler.post(new Runnable() {
					public void run() {
						// On failure the entries already loaded are kept; only the state changes,
						// so the row shows the failure hint and a retry button.
						if (loaded == null || !loaded.status.success) {
							evaluation.loadState = Evaluation.FAILED;
						} else {
							if (page == 1) evaluation.entries.clear();
							evaluation.entries.addAll(loaded.comments);
							// The server's page total decides the "more" button: with pageIndex 2
							// and totalPages 3 it is shown, and with pageIndex 3 it is hidden.
							evaluation.pageCount = loaded.pageInfo.totalPages;
							evaluation.loadState = Evaluation.LOADED;
						}
						// load is private and its only call is in getItemView, so the adapter
						// already exists by the time this runs.
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	public static EvaluationAdapter getEvaluationAdapter(WeShopEvaluationView view) {
		return view.adapter;
	}

	/** The rows: a row whose page is to load starts loading it when shown. */
	public static class EvaluationAdapter extends BaseListAdapter {
		private final WeShopEvaluationView view;

		EvaluationAdapter(WeShopEvaluationView view, ArrayList<Evaluation> evaluations) {
			super(view.activity, new AdapterConfig(), evaluations);
			this.view = view;
		}

		public Evaluation getEvaluation(int position) {
			return (Evaluation) list.get(position);
		}

		public View getItemView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is, and every field below is set again for the row's
			// evaluation.
			View row = convertView != null ? convertView : View.inflate(activity, R.layout.weshop_evaluation_row, null);
			final Evaluation evaluation = getEvaluation(position);
			// load sets LOADING at once, so the repeated getItemView calls a list makes for one
			// row start only one request.
			if (evaluation.loadState == Evaluation.TO_LOAD) view.load(evaluation);
			((TextView) row.findViewById(R.id.evaluation_title)).setText(evaluation.title);
			StringBuilder text = new StringBuilder();
			// Joins the entries as "userName: content" lines, with a newline between lines and
			// none before the first.
			for (CommentItem entry : evaluation.entries) text.append(text.length() == 0 ? "" : "\n").append(entry.userName).append(": ").append(entry.content);
			TextView entries = (TextView) row.findViewById(R.id.evaluation_entries);
			// While a page is loading, the row shows the loading text in place of any entries
			// loaded earlier.
			if (evaluation.loadState == Evaluation.LOADED) entries.setText(text);
			else entries.setText(evaluation.loadState == Evaluation.FAILED ? R.string.Hint_LoadingFailed : R.string.loading);
			View more = row.findViewById(R.id.evaluation_more);
			more.setVisibility(evaluation.loadState == Evaluation.LOADED && evaluation.pageIndex < evaluation.pageCount ? View.VISIBLE : View.GONE);
			// The listener is attached again on each bind because recycled rows would otherwise
			// act on another position's evaluation.
			more.setOnClickListener(new View.OnClickListener() {
				public void onClick(View button) {
					// This only changes the state; the redraw that follows calls getItemView,
					// which sees TO_LOAD and calls load for the new page.
					evaluation.pageIndex++;
					evaluation.loadState = Evaluation.TO_LOAD;
					notifyDataSetChanged();
				}
			});
			TextView reload = (TextView) row.findViewById(R.id.evaluation_reload);
			// Hidden while a request is running, so a reload cannot be started on top of one.
			reload.setVisibility(evaluation.loadState == Evaluation.LOADING ? View.GONE : View.VISIBLE);
			reload.setText(evaluation.loadState == Evaluation.FAILED ? R.string.Hint_Retry : R.string.evaluation_reload);
			reload.setOnClickListener(new EvaluationReloadClickListener(view, position));
			return row;
		}
	}
}
