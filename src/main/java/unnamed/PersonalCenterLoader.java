/*
 * Fetches the view's current page of the personal-center home page, with count 20, off the UI
 * thread. A successful page is posted to the view's handler as a ListRefreshTask, and any other
 * outcome posts DismissDialogTask.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoader(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      HomePage homePage = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
      // An unsuccessful status, like an exception, posts the dialog dismissal.
      if (homePage.status.success)
      {
        WeShopPersonalCenterView.getHandler(this.view).post(new ListRefreshTask(this, homePage));
        return;
      }
      WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogTask(this));
      e.printStackTrace();
    }
  }
}
