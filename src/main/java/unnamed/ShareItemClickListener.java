/*
 * When a share item is tapped, rejects types 1 and 2 with a message if wxApi reports its app is
 * not installed. Otherwise it creates and shows a new loading dialog, stored on the activity so
 * ShareTask can dismiss it, and runs ShareTask on a new thread for that position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.MyApplication;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.ShareActivity;

public final class ShareItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity shareactivity)
    {
        activity = shareactivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // When wxApi is null the install check is skipped and the share goes ahead.
        if((ShareActivity.getShareItems(activity).get(position).shareType == 1 || ShareActivity.getShareItems(activity).get(position).shareType == 2) && (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()))
        {
            ShareActivity.showMessage(activity, activity, activity.getString(R.string.share_no_wechat));
            return;
        }
        ShareActivity.setProgressDialog(activity, LoadingDialog.create(activity));
        ShareActivity.getProgressDialog(activity).show();
        (new Thread(new ShareTask(this, position))).start();
    }
}
