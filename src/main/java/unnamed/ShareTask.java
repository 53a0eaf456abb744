/*
 * Runs the share request for one selected item on a background thread. A sharing flag on the
 * activity blocks overlapping runs; if the flag is already set, the task does nothing. Otherwise
 * it builds a share URL, stores the parsed ShareResponse on the activity and, on success, opens
 * BaseActivity and finishes. On refusal or error it dismisses the progress dialog, clears the flag
 * and posts a message task to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.ShareActivity;

import java.net.URLEncoder;

final class ShareTask
    implements Runnable
{

    final ShareItemClickListener parent;
    private int position;

    ShareTask(ShareItemClickListener listener, int position)
    {
        parent = listener;
        this.position = position;
    }

    public final void run()
    {
        try
        {
            // The flag is cleared only on the refusal and exception paths; on success it stays set
            // while the activity finishes.
            if(!ShareActivity.isSharing(parent.activity))
            {
                ShareActivity.setSharing(parent.activity, true);
                Context context = parent.activity.getBaseContext();
                String action = ShareActivity.getShareAction(parent.activity).toRequestString();
                String title = ShareActivity.getShareTitle(parent.activity);
                int shareType = ShareActivity.getShareItems(parent.activity).get(position).shareType;
                String imageUrl = ShareActivity.getShareImageUrl(parent.activity);
                String description = ShareActivity.getShareDescription(parent.activity);
                // The action, title, image URL and description are URL-encoded, and sharetype is
                // appended as a plain int, with the common parameters last. A null title, image
                // URL or description makes URLEncoder.encode throw, which the catch reports as a
                // share error.
                String url = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(context, "")))).append("/content/share2aiidnew.").append(AppConfig.pageExtension).append("?").append("ActionItem=").append(URLEncoder.encode(action)).append("&").append("title=").append(URLEncoder.encode(title)).append("&").append("sharetype=").append(shareType).append("&").append("imgurl=").append(URLEncoder.encode(imageUrl)).append("&").append("description=").append(URLEncoder.encode(description)).append(AppConfig.getCommonParams(context)).toString();
                // The response is stored on the activity before the status check, so it is passed
                // on as an extra and is also kept after a refusal.
                ShareActivity.setShareResponse(parent.activity, new ShareResponse(HttpClient.request(context, url, 0, true, false)));
                if(ShareActivity.getShareResponse(parent.activity).status.success)
                {
                    Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
                    ActionItem item = new ActionItem();
                    item.actionType = 3;
                    // BaseActivity receives a new ActionItem with actionType 3, the whole share
                    // response and the selected share type as extras.
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(parent.activity));
                    intent.putExtra("ShareType", ShareActivity.getShareItems(parent.activity).get(position).shareType);
                    parent.activity.startActivity(intent);
                    ShareActivity.getProgressDialog(parent.activity).dismiss();
                    parent.activity.finish();
                } else
                {
                    ShareActivity.getProgressDialog(parent.activity).dismiss();
                    ShareActivity.setSharing(parent.activity, false);
                    ShareActivity.getHandler(parent.activity).post(new ShareRefusedTask(this));
                }
            }
        }
        catch(Exception exception)
        {
            // Any exception, from the request, from parsing or from reading the activity's share
            // fields, takes this path and is shown through ShareErrorTask.
            ShareActivity.getProgressDialog(parent.activity).dismiss();
            ShareActivity.setSharing(parent.activity, false);
            ShareActivity.getHandler(parent.activity).post(new ShareErrorTask(this, exception));
            exception.printStackTrace();
        }
    }
}
