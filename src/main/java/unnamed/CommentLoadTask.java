/*
 * Loads the first page of up to 20 comments for an action in the background, then opens
 * BaseActivity with the results or builds a WeShopCommentListView inside a supplied container. The
 * mode field picks the path: 0 starts the activity, 1 starts it for a result, other non-negative
 * values build the intent only, and negative values bind the inline view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask {

	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	
	private Intent intent;
	private CommentListResult result;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchComments();
	}

	@Override
	protected final void onPostExecute(Object result2) {
		// Null means fetchComments caught an exception; that case falls to the generic error
		// string below.
		CommentListResult result = (CommentListResult) result2;
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Comment", this.result);
					intent.putExtra("ActionItem", item);
					
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Mode 1 casts context to Activity and uses request code 60234.
					if (mode == 0) {
						context.startActivity(intent);
					}
					else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}
				else {
					// For the inline path, context must be a BaseActivity for bind.
					WeShopCommentListView view = new WeShopCommentListView(context);
					view.setLayoutParams(layoutParams);
					((WeShopCommentListView) view).bind((BaseActivity) context, item, this.result);
					container.addView(view);
				}
			}
			else {
				ActionDispatcher.showError((Activity) context, this.result.status.message, this.result.status);
			}
		}
		else {
			ActionDispatcher.showError((Activity) context, context.getString(2131165199), null);
		}
		
		// This runs on every path, including errors, so the dialog opened in the constructor is
		// always closed.
		dialog.dismiss();
		
		super.onPostExecute(result2);
	}
	
	public CommentLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears at construction, before execute is called.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}
	
	private CommentListResult fetchComments() {
		try {
			// Action type 222 selects the reply comment list and all other types the normal list.
			// Both requests ask for page 1 with 20 per page.
			if (item.actionType == 222) {
				this.result = ApiClient.loadReplyCommentList(context, item.actionParam, 1, 20);
			}
			else {
				this.result = ApiClient.loadCommentList(context, item.actionParam, 1, 20);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return this.result;
	}
	
}
