/*
 * Runnable that hides the personal-center view's hint view by setting its visibility to 8
 * (View.GONE), so the hint takes no space.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopPersonalCenterView;

public final class HideViewTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public HideViewTask(WeShopPersonalCenterView personalCenterView)
  {
    this.view = personalCenterView;
  }

  public final void run() {
    WeShopPersonalCenterView.getHintView(this.view).setVisibility(8);
  }
}
