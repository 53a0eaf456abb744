/*
 * Background Runnable that loads detail data from the member's action URL and, on a success
 * status, posts UserInfoResultTask to the view's handler.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class LoadUserInfoTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public LoadUserInfoTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    try {
      DetailResult result = ApiClient.loadDetail(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getMember(this.view).action.url);
      // A failed status or an exception posts nothing, so the view keeps its current check-in
      // state.
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new UserInfoResultTask(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
