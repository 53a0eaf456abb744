/*
 * Failure callback of LoadOtherListPageTask that only dismisses the progress dialog; the second
 * list and its paging stay unchanged.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class OtherListPageFailedTask
  implements Runnable
{
  private LoadOtherListPageTask parent;

  OtherListPageFailedTask(LoadOtherListPageTask otherListPageTask)
  {
    this.parent = otherListPageTask;
  }

  public final void run() {
    WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
  }
}
