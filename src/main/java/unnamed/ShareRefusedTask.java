/*
 * On run, shows the status message of the share response held by the parent's ShareActivity,
 * through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2715364.ShareActivity;

final class ShareRefusedTask
    implements Runnable
{

    private ShareTask task;

    ShareRefusedTask(ShareTask sharetask)
    {
        task = sharetask;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.parent.activity, task.parent.activity, ShareActivity.getShareResponse(task.parent.activity).status.message);
    }
}
