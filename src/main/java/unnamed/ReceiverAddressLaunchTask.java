/*
 * Fetches receiver address data in the background, then opens BaseActivity with that data or
 * embeds an address management view in a given layout. mode picks the path: a negative mode embeds
 * the view, 0 starts the activity, and 1 starts it for a result with request code 60234. A loading
 * dialog is shown from the constructor and dismissed after every outcome, so the task has to be
 * built on the UI thread. context has to be an Activity on the error and mode 1 paths, and a
 * BaseActivity when embedding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressLaunchTask extends AsyncTask {
	private AddressData result;
	private int mode;
	private Context context;
	private Intent intent;
	private LoadingDialog dialog;
	private ActionItem item;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;

	public ReceiverAddressLaunchTask(final Context context, final ActionItem item, final int mode, final InnerItem innerItem, final LayoutRelative layout, final RelativeLayout.LayoutParams params) {
		super();
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * Errors are only printed. result then stays null, and onPostExecute shows the generic error
	 * message for it.
	 */
	private AddressData loadReceiver() {
		try {
			this.result = ApiClient.loadReceiverInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}

	@Override
	protected final Object doInBackground(Object[] objArr) {
		return loadReceiver();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		AddressData result = (AddressData) obj;
		// A null result, from an exception or a null reply, shows a string resource as the error
		// message.
		if (result == null) {
			ActionDispatcher.showError((Activity) this.context, this.context.getString(2131165199), null);
		} else if (result.status.success) {
			if (this.mode >= 0) {
				this.intent = new Intent(this.context, BaseActivity.class);
				// The result field holds the same object as the parameter. putExtra accepts these
				// values only because their types are Serializable or Parcelable.
				this.intent.putExtra("ReceiverInfo", this.result);
				this.intent.putExtra("ActionItem", this.item);
				this.intent.putExtra("ZID", this.item.zid);
				this.intent.putExtra("ActionID", this.item.actionId);
				this.intent.putExtra("SourceID", this.item.sourceId);
				this.intent.putExtra("ActionParam", this.item.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Without keepHistory, the launched activity gets FLAG_ACTIVITY_NO_HISTORY and is
				// dropped from the back stack once the user leaves it.
				if (!this.item.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				// A mode above 1 builds the intent but starts nothing.
				if (this.mode == 0) {
					this.context.startActivity(this.intent);
				} else if (this.mode == 1) {
					((Activity) this.context).startActivityForResult(this.intent, 60234);
				}
			} else {
				// For a negative mode, the management view gets the given layout params, is
				// initialised with the loaded data and is appended to the layout.
				WeShopReceiverAddressMgtView mgtView = new WeShopReceiverAddressMgtView(this.context);
				mgtView.setLayoutParams(this.params);
				mgtView.init((BaseActivity) this.context, this.result);
				this.layout.addView(mgtView);
			}
		} else {
			// A failed status passes both its message and the status object itself to the error
			// display.
			ActionDispatcher.showError((Activity) this.context, result.status.message, result.status);
		}
		// Reached on every branch, so the loading dialog closes whatever the outcome, before the
		// base class call.
		this.dialog.dismiss();
		super.onPostExecute(obj);
	}
}
