/*
 * Shows an order's logistics. setData installs an adapter over the result's entries, builds a
 * button per filter, then replays a click on the first selected filter with the progress dialog
 * showing. LogisticFilterClickListener does the loading; it and the adapter reach the progress
 * dialog, date format, filter container and elapsed-time text through the static accessors. The
 * lastYear, lastMonth and lastDay fields are plain storage for those helpers and start at 0.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticFilterClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics: a button per parcel, the chosen parcel's entries as a timeline with day
 * labels, and the time since its last entry.
 */
public class WeShopLogisticView extends LinearLayout {
	/**
	 * Null until setData runs.
	 */
	private BaseActivity activity;
	private final LinearLayout filterContainer;
	private final ListView listView;
	private final TextView elapsedTimeText;
	private final LoadingDialog progressDialog;
	/**
	 * One instance, shared through getDateFormat; its pattern is year-month-day followed by
	 * 24-hour time to the second.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private LogisticAdapter adapter;
	/**
	 * This field and the two below start at 0 and change only through their setters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
		inflate(context, R.layout.activity_logistic, this);
		filterContainer = (LinearLayout) findViewById(R.id.logistic_filters);
		listView = (ListView) findViewById(R.id.logistic_list);
		elapsedTimeText = (TextView) findViewById(R.id.logistic_elapsed);
		// Created once and reused for every filter load.
		progressDialog = LoadingDialog.create(context);
	}

	/** Shows the result's entries, then loads the chosen parcel again to label its days. */
	public void setData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		adapter = new LogisticAdapter(this, activity, result.data.items);
		listView.setAdapter(adapter);
		// The buttons exist before the replayed click below, which may rebuild them.
		bindFilters(result.data.filters, filterContainer);
		// Only the first selected filter is replayed because of the break; with none selected, no
		// dialog shows and nothing reloads.
		for (ActionItem filter : result.data.filters) {
			if (filter.selected) {
				progressDialog.show();
				// The listener is called directly with a null view, as no button was tapped.
				new LogisticFilterClickListener(this, result.data.filters, filter).onClick(null);
				break;
			}
		}
	}

	/** A button per filter; the selected one stands out. */
	public void bindFilters(List items, LinearLayout container) {
		// Cleared first, so binding again replaces the buttons instead of adding a second set.
		container.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView button = new TextView(getContext());
			button.setText(item.title);
			// setPadding takes pixels, so the padding does not scale with screen density.
			button.setPadding(24, 12, 24, 12);
			button.setTextColor(item.selected ? Color.WHITE : Color.DKGRAY);
			button.setBackgroundColor(item.selected ? getResources().getColor(R.color.weshop_blue) : Color.LTGRAY);
			// Each button's listener gets the whole list, so it can rebuild the buttons with a new
			// selection.
			button.setOnClickListener(new LogisticFilterClickListener(this, items, item));
			container.addView(button);
		}
	}

	public static LinearLayout getFilterContainer(WeShopLogisticView view) {
		return view.filterContainer;
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static View getMainView(WeShopLogisticView view) {
		return view;
	}

	public static DateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getElapsedTimeText(WeShopLogisticView view) {
		return view.elapsedTimeText;
	}

	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		// The OK button goes to a DismissDialogClickListener bound to this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice)
				.setMessage(message).setPositiveButton(R.string.ok, new DismissDialogClickListener(view)).show();
	}
}
