/*
 * Hides the user profile panel when its close button is tapped. It slides the panel up by a full
 * screen height over 500 ms, the reverse of the slide-in started by
 * MessageHistoryImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

final class MessageHistoryHideClickListener
  implements View.OnClickListener
{
  private MessageHistoryImageClickListener imageClick;

  MessageHistoryHideClickListener(MessageHistoryImageClickListener imageClick)
  {
    this.imageClick = imageClick;
  }

  public final void onClick(View paramView)
  {
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * this.imageClick.adapter.activity.screenHeight);
    localTranslateAnimation.setDuration(500L);
    WeShopMessageHistroyListView.getUserPanel(this.imageClick.adapter.owner).startAnimation(localTranslateAnimation);
    WeShopMessageHistroyListView.getUserPanel(this.imageClick.adapter.owner).setVisibility(8);
  }
}
