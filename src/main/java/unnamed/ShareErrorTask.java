/*
 * Posted to the share activity's handler when ShareTask throws. It shows the exception's message,
 * which may be null, through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2715364.ShareActivity;

final class ShareErrorTask
    implements Runnable
{

    private ShareTask task;
    private Exception error;

    ShareErrorTask(ShareTask sharetask, Exception exception)
    {
        task = sharetask;
        error = exception;
    }

    public final void run()
    {
        ShareActivity.showMessage(task.parent.activity, task.parent.activity, error.getMessage());
    }
}
