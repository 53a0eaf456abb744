package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutRelative;

/**
 * Runs an action that the server carries out (cancel an order, contact a seller): sends the
 * action's type and parameters, then shows the server's answer.
 */
public final class ActionTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;

	public ActionTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			return new HtmlResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderAction." + AppConfig.pageExtension
					+ "?ActionType=" + actionItem.actionType + "&" + actionItem.actionParam + AppConfig.getCommonParams(context), 0, true, false).getElement("StatusInfo"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object object) {
		HtmlResult result = (HtmlResult) object;
		if (result == null) {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.tips_loadfailure), null);
		} else {
			// A done action changed the order: the screen it ran from reloads, as when a screen it opened returns 60235.
			if (result.success && context instanceof BaseActivity) ((BaseActivity) context).onActivityResult(ActionDispatcher.REQUEST_ACTION, 60235, null);
			ActionDispatcher.showError((Activity) context, result.message, result);
		}
	}
}
