/*
 * Runnable whose only step is the personal-center view's reload, the same single call
 * PersonalCenterReloadTask makes.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefreshTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    WeShopPersonalCenterView.reload(this.view);
  }
}
