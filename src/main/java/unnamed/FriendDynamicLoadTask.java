/*
 * Loads a friend-dynamic list in the background, then either opens a screen with it or embeds a
 * view that shows it. The constructor shows a loading dialog at once. doInBackground fetches the
 * list into the result field. onPostExecute runs on the UI thread, reads that field rather than
 * its argument, chooses by mode what to do, and dismisses the dialog. A thrown fetch and an
 * unsuccessful status both end in an error message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.component.LayoutRelative;
import cn.zhui.client2715364.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
    /**
     * Set by loadDynamicList and read by onPostExecute. It stays null when the fetch throws, which
     * onPostExecute reports as a loading failure.
     */
    private FriendDynamicResult result;
    private Context context;
    /**
     * Must be non-null whenever mode is zero or more, because its fields are copied into the
     * intent extras.
     */
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object[] params) {
    	return loadDynamicList();
    }
    
    @Override
    protected final void onPostExecute(Object resultObject) {
    	FriendDynamicResult friendDynamicResult = (FriendDynamicResult) resultObject;
        // A null result means the fetch threw, so a generic loading-failed hint is shown instead
        // of a server message.
        if (this.result != null) {
            if (this.result.status.success) {
                // A negative mode embeds the view in the container. 0 starts the activity
                // and 1 starts it for a result. Other values build the intent but start nothing.
                if (this.mode >= 0) {
                    this.intent = new Intent( this.context, BaseActivity.class);
                    this.intent.putExtra("FriendDynamicList", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // With keepHistory false, the started screen is not kept in the back stack
                    // once the user leaves it.
                    if (!this.actionItem.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                    	this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                    	((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // The context is cast to BaseActivity for binding, so embedding needs a
                    // context of that type.
                    WeShopFriendDynamicView fd = new WeShopFriendDynamicView(context);
                    fd.setLayoutParams(this.layoutParams);
                    fd.bindData((BaseActivity) this.context, this.result);
                    this.container.addView(fd);
                }
            } else {
                ActionDispatcher.showError((Activity) this.context,
                		this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showError( (Activity) this.context,
            		this.context.getString(R.string.Hint_LoadingFailed), null);
        }
        // Reached on every branch, including both error paths, so the dialog shown by the
        // constructor closes here whatever the outcome.
        this.dialog.dismiss();
        super.onPostExecute(friendDynamicResult);
    }

    public FriendDynamicLoadTask(Context context, ActionItem actionItem,
            int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Showing the dialog in the constructor makes it appear as soon as the task is created,
        // before execute is called.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }
    
    private FriendDynamicResult loadDynamicList() {
        try {
            // Passes the fixed arguments 1 and 20 on every run. An exception skips the assignment,
            // so result stays null on a fresh task.
            this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return this.result;
    }
}
