/*
 * Shows one person's detail page inside a frame. load stores the activity and action, creates the
 * loading dialog and the load runnable, hooks the activity's result callback and starts the first
 * fetch. The fetch runs on a new thread. showDetail posts the binding and a follow-up step to the
 * main-looper handler, so the views change on the UI thread; showResultError ends a failed load
 * instead. The static accessors give helper runnables and callbacks access to the loading flag,
 * the page and the inflated child views. load must run before reload, showDetail or
 * showResultError, because they use the dialog and runnable that it creates.
 */
package cn.zhui.client2715364.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.HtmlResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindRunnable;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailResponse;

/**
 * A person's detail page: header with avatar, name, gender, subtitle, description, three counts and
 * two buttons, then the person's list and "more". It loads the action's page on a worker thread.
 */
public class PersonDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private HtmlPage page;
	private boolean loading;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private PersonDetailLoadRunnable loadRunnable;

	public PersonDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.person_detail_page, this);
	}

	/** Loads the person that the action names. */
	public void load(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// A new dialog is made on each load; reload shows it and showResultError dismisses it.
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new PersonDetailLoadRunnable(this);
		// A screen opened from here for its result may change the person: its return reloads the page.
		final PersonDetailReloadCallback reload = new PersonDetailReloadCallback(this);
		activity.setActivityResultListener((requestCode, resultCode, data) -> {
			// Only REQUEST_ACTION triggers a reload, and resultCode is not checked, so a cancelled
			// return reloads as well; other request codes are ignored.
			if (requestCode == ActionDispatcher.REQUEST_ACTION) reload.onRefresh();
		});
		// The first fetch uses the same path as later reloads.
		reload(this, activity);
	}

	/**
	 * Each call shows the dialog and starts a fresh Thread around the same runnable instance; both
	 * come from load, so calling this before load throws a NullPointerException.
	 */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Binds the detail on the UI thread, then hands the page to the activity. */
	public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailResponse detail) {
		// The handler runs posts in order, so the detail is bound before onDetailReady runs.
		view.handler.post(new PersonDetailBindRunnable(view, detail, activity));
		view.handler.post(new PersonDetailRefreshCallback(view)::onDetailReady);
	}

	/** A failed result: the load ends and the failure shows. */
	public void showResultError(BaseActivity activity, HtmlResult result) {
		// Clears the shared flag that isLoading reports before the dialog closes and the error
		// appears.
		loading = false;
		progressDialog.dismiss();
		ActionDispatcher.showError(activity, result.message, result);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPage getPage(PersonDetailPageView view) {
		return view.page;
	}

	public static void setPage(PersonDetailPageView view, HtmlPage page) {
		view.page = page;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		// Read from the activity, so it needs load to have run first.
		return view.activity.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		// Each of these lookups searches the tree inflated from person_detail_page in the
		// constructor; a cast throws ClassCastException if the layout uses another widget type for
		// that id.
		return view.findViewById(R.id.person_header);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.findViewById(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_name);
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_gender);
	}

	public static TextView getSubtitleView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_subtitle);
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_description);
	}

	public static View getFirstStatLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_stat1);
	}

	public static View getSecondStatLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_stat2);
	}

	public static View getThirdStatLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_stat3);
	}

	public static TextView getFirstStatCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat1_count);
	}

	public static TextView getFirstStatLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat1_label);
	}

	public static TextView getSecondStatCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat2_count);
	}

	public static TextView getSecondStatLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat2_label);
	}

	public static TextView getThirdStatCountView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat3_count);
	}

	public static TextView getThirdStatLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_stat3_label);
	}

	public static TextView getActionButton(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_action);
	}

	public static TextView getSecondButton(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_second);
	}

	public static ListView getListView(PersonDetailPageView view) {
		return (ListView) view.findViewById(R.id.person_list);
	}

	public static View getMoreView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_more);
	}
}
