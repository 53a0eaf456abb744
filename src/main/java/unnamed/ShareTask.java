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

    ShareTask(ShareItemClickListener shareitemclicklistener, int i)
    {
        parent = shareitemclicklistener;
        position = i;
    }

    public final void run()
    {
        try
        {
            if(!ShareActivity.isSharing(parent.activity))
            {
                ShareActivity.setSharing(parent.activity, true);
                ShareActivity shareactivity = parent.activity;
                Context context = parent.activity.getBaseContext();
                String s = ShareActivity.getShareAction(parent.activity).toRequestString();
                String s1 = ShareActivity.getShareTitle(parent.activity);
                int i = ((ShareItem)ShareActivity.getShareItems(parent.activity).get(position)).shareType;
                String s2 = ShareActivity.getShareImageUrl(parent.activity);
                String s3 = ShareActivity.getShareDescription(parent.activity);
                String s4 = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(context, "")))).append("/content/share2aiidnew.").append(AppConfig.pageExtension).append("?").append("ActionItem=").append(URLEncoder.encode(s)).append("&").append("title=").append(URLEncoder.encode(s1)).append("&").append("sharetype=").append(i).append("&").append("imgurl=").append(URLEncoder.encode(s2)).append("&").append("description=").append(URLEncoder.encode(s3)).append(AppConfig.getCommonParams(context)).toString();
                ShareActivity.setShareResponse(shareactivity, new ShareResponse(HttpClient.request(context, s4, 0, true, false)));
                if(ShareActivity.getShareResponse(parent.activity).status.success)
                {
                    Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
                    ActionItem item = new ActionItem();
                    item.actionType = 3;
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(parent.activity));
                    intent.putExtra("ShareType", ((ShareItem)ShareActivity.getShareItems(parent.activity).get(position)).shareType);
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
            ShareActivity.getProgressDialog(parent.activity).dismiss();
            ShareActivity.setSharing(parent.activity, false);
            ShareActivity.getHandler(parent.activity).post(new ShareErrorTask(this, exception));
            exception.printStackTrace();
        }
    }
}
