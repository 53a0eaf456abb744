/*
 * Loads an action result off the UI thread and then, on the UI thread, shows it in a new
 * BaseActivity or inline as an ActionView added to a container. The constructor shows a loading
 * dialog at once. doInBackground fetches into the result field. onPostExecute reads that field,
 * picks the destination from target, reports errors through ActionDispatcher and dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.ActionView;

public final class ActionLoader extends AsyncTask
{
	/**
	 * Set by fetchResult on the background thread and read in onPostExecute. It stays null when
	 * the fetch throws.
	 */
	private ShareResponse result;
	private Intent intent;
	private Context context;
	private ActionItem item;
	private int target;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private int shareType;
	private String param;
	private LoadingDialog progressDialog;

	protected final Object doInBackground(Object aobj[])
	{
		return fetchResult();
	}

	protected final void onPostExecute(Object obj)
	{
		ShareResponse shareresponse = (ShareResponse)obj;
		// Tests the result field rather than the parameter. Both hold the same object, because
		// doInBackground returns that field.
		if(result != null)
		{
			if(result.status.success)
			{
				// Target 0 starts the activity, and 1 starts it for a result with request code
				// 60234. Any other non-negative value builds the intent but starts nothing. A
				// negative target shows the result inline in container.
				if(target >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					if(!item.keepHistory)
						intent.setFlags(0x40000000);
					if(target == 0)
						context.startActivity(intent);
					else
					if(target == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				} else
				{
					ActionView actionview = new ActionView(context);
					actionview.setLayoutParams(layoutParams);
					// Requires context to be a BaseActivity. The casts here and to Activity in the
					// error paths throw otherwise.
					actionview.setup((BaseActivity)context, item, result, 0);
					container.addView(actionview);
				}
			} else
			{
				ActionDispatcher.showError((Activity)context, result.status.message, result.status);
			}
		} else
		{
			// A null result means the fetch threw, so a generic message string is shown with no
			// status.
			ActionDispatcher.showError((Activity)context, context.getString(0x7f07000f), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(shareresponse);
	}

	public ActionLoader(Context context1, ActionItem actionitem, String param, int shareType, int target, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
	{
		context = context1;
		item = actionitem;
		this.target = target;
		innerItem = inneritem;
		container = layoutrelative;
		layoutParams = layoutparams;
		this.shareType = shareType;
		this.param = param;
		// The dialog is shown from the constructor, so the loader must be built on the UI thread.
		progressDialog = LoadingDialog.create(context1);
		progressDialog.show();
	}

	private ShareResponse fetchResult()
	{
		try
		{
			// The caller's param is appended to the item's own actionParam to form the request
			// parameter.
			result = ApiClient.fetchAction(context, item.zid, item.actionId, item.sourceId, item.actionParam + param, item, false);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return result;
	}
}
