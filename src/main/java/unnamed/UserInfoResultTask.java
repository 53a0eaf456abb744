/*
 * Marks the member as checked in on the personal-center view and updates the check-in count and
 * status labels from string resources. It also stores the result's info when present.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

final class UserInfoResultTask
  implements Runnable
{
  private LoadUserInfoTask parent;
  private DetailResult result;

  UserInfoResultTask(LoadUserInfoTask userInfoTask, DetailResult detailResult)
  {
    this.parent = userInfoTask; this.result = detailResult;
  }

  public final void run() {
    WeShopPersonalCenterView.getMember(this.parent.view).checkedIn = true;
    // Pre-increment: the label shows the count after this check-in. For example, 5 becomes 6,
    // and the label shows 6.
    WeShopPersonalCenterView.getCheckInCountText(this.parent.view).setText(WeShopPersonalCenterView.getActivity(this.parent.view).getResources().getString(2131165581) + " " + ++WeShopPersonalCenterView.getMember(this.parent.view).checkInCount);
    WeShopPersonalCenterView.getCheckInStatusText(this.parent.view).setText(WeShopPersonalCenterView.getActivity(this.parent.view).getResources().getString(2131165583));
    // A null info keeps the member's previous check-in info.
    if (this.result.info != null)
      WeShopPersonalCenterView.getMember(this.parent.view).checkInInfo = this.result.info;
  }
}
