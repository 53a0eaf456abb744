/*
 * Failure callback of LoadListPageTask, run on the view's handler, that only dismisses the
 * progress dialog. The list, paging and adapter stay as they were.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class ListPageFailedTask
  implements Runnable
{
  private LoadListPageTask parent;

  ListPageFailedTask(LoadListPageTask listPageTask)
  {
    this.parent = listPageTask;
  }

  public final void run() {
    WeShopPersonalCenterView.getProgressDialog(this.parent.view).dismiss();
  }
}
