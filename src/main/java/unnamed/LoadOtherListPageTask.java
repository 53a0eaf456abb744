/*
 * Background Runnable that fetches one page of 20 entries for the second personal-center list. It
 * works like the first-list loader but uses kid=3 and the view's separate other-list page number.
 * Success posts OtherListPageResultTask to the view's handler; an exception posts
 * OtherListPageFailedTask and prints the stack trace.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class LoadOtherListPageTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadOtherListPageTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    try {
      String url = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=3";
      HomePage page = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), url, WeShopPersonalCenterView.getOtherListPage(this.view), 20);
      // A non-success status, like an exception, posts the failure task.
      if (page.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new OtherListPageResultTask(this, page));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new OtherListPageFailedTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new OtherListPageFailedTask(this));
      e.printStackTrace();
    }
  }
}
