package unnamed;

import cn.zhui.client2715364.ShareActivity;

final class ShareSuccessTask
    implements Runnable
{

    private ShareTask task;

    ShareSuccessTask(ShareTask sharetask)
    {
        task = sharetask;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.parent.activity, task.parent.activity, ShareActivity.getShareResponse(task.parent.activity).status.message);
    }
}
