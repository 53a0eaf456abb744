/*
 * Background Runnable that fetches one page of 20 entries for the first personal-center list. The
 * URL is the view's action parameter with kid=4, and the page is the view's current list page. The
 * result goes to the view's handler as a ListPageResultTask; an exception posts ListPageFailedTask
 * and prints the stack trace.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class LoadListPageTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadListPageTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    try {
      String url = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=4";
      HomePage page = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getListPage(this.view), 20);
      // A non-success status, like an exception, posts the failure task.
      if (page.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new ListPageResultTask(this, page));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new ListPageFailedTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new ListPageFailedTask(this));
      e.printStackTrace();
    }
  }
}
