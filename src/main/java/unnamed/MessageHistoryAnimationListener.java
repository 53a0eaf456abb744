/*
 * Rotates the history view's arrow while the profile panel slides in: to 180 degrees when the
 * animation starts and to 360 when it ends. View rotation exists only from Honeycomb on, so on
 * older versions both calls are skipped.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class MessageHistoryAnimationListener
  implements Animation.AnimationListener
{
  private MessageHistoryImageClickListener imageClick;

  MessageHistoryAnimationListener(MessageHistoryImageClickListener imageClick)
  {
    this.imageClick = imageClick;
  }

  public final void onAnimationEnd(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.imageClick.adapter.owner).setRotation(360.0F);
  }

  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  public final void onAnimationStart(Animation paramAnimation)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      WeShopMessageHistroyListView.getArrowView(this.imageClick.adapter.owner).setRotation(180.0F);
  }
}
