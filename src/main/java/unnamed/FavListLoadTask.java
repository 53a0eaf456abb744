/*
 * Fetches the first page, twenty entries, of the favourite item list in the background, then shows
 * it in one of three ways chosen by mode. The constructor shows a loading dialog at once, so the
 * task must be built on the UI thread, and onPostExecute closes that dialog on each of its paths.
 * Mode 0 starts a BaseActivity that carries the list and the request's fields as extras. Mode 1
 * starts that activity for result 60234. A negative mode adds a CListView to the given container
 * instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.CListView;

public final class FavListLoadTask extends AsyncTask<Object, Object, ListInfo> {
	/**
	 * Parsed response, left null when the request or parsing throws; onPostExecute reads this
	 * field rather than its argument, which holds the same value.
	 */
	private ListInfo result;
	private int mode;
	private ActionItem request;
	private Context context;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private LoadingDialog dialog;
	private InnerItem innerItem;

	@Override
	protected final ListInfo doInBackground(Object[] paramArrayOfObjects) {
		try {
			// First page of the favourite item list
			String url = AppConfig.getBaseUrl(this.context, "")
					+ "/weshop/item/WsItemFavList." + AppConfig.pageExtension
					+ "?" + this.request.actionParam
					+ "&CurrentPage=1&PageSize=20"
					+ AppConfig.getCommonParams(this.context);
			this.result = new ListInfo(HttpClient.request(this.context, url, 0,
					true, false));
		} catch (Exception localException) {
			localException.printStackTrace();
			this.dialog.dismiss();
		}
		return this.result;
	}

	@Override
	protected final void onPostExecute(ListInfo listInfo) {
		// A null result means the fetch threw, so a generic error text is shown; a result whose
		// status failed shows the server's own message instead.
		if (this.result != null)
			if (this.result.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ListInfo", this.result);
					this.intent.putExtra("ActionItem", this.request);
					this.intent.putExtra("ZID", this.request.zid);
					this.intent.putExtra("ActionID", this.request.actionId);
					this.intent.putExtra("SourceID", this.request.sourceId);
					this.intent.putExtra("ActionParam", this.request.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.request.keepHistory) {
						this.intent.setFlags(1073741824);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					// A negative mode shows the list in place rather than in a new activity, so
					// context must be a BaseActivity here.
					CListView listView = new CListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					listView.init((BaseActivity) this.context,
							this.request, this.result);
					this.container.addView(listView);
				}
			} else
				ActionDispatcher.showError((Activity) this.context,
						this.result.status.message, this.result.status);
		else
			ActionDispatcher.showError((Activity) this.context,
					this.context.getString(2131165199), null);
		this.dialog.dismiss();
		super.onPostExecute(listInfo);
	}

	public FavListLoadTask(Context context, ActionItem request,
			int mode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
}
