/*
 * Runnable whose only step is WeShopPersonalCenterView.reload on the held view;
 * PersonalCenterRefreshTask makes the identical call.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterReloadTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    WeShopPersonalCenterView.reload(this.view);
  }
}
