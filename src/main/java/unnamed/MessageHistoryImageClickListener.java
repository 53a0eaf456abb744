/*
 * Opens the profile panel for a message's sender. It finds the sender by user id in the owner
 * view's user list, fills the panel's image, name and detail from that entry, then shows the panel
 * and slides it down from above the screen. Each open also wires the arrow-rotation listener and
 * the panel's close button.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageHistoryImageClickListener
  implements View.OnClickListener
{
  final MessageHistoryAdapter adapter;
  private MessageHistoryItem item;

  MessageHistoryImageClickListener(MessageHistoryAdapter paramMessageHistoryAdapter, MessageHistoryItem paramMessageHistoryItem)
  {
    this.adapter = paramMessageHistoryAdapter;
    this.item = paramMessageHistoryItem;
  }

  public final void onClick(View paramView)
  {
    // With no user list, or no user whose id matches the message's user id, the click changes
    // nothing.
    if (WeShopMessageHistroyListView.getUsers(this.adapter.owner) != null)
    {
      Iterator iterator = WeShopMessageHistroyListView.getUsers(this.adapter.owner).iterator();
      MessageUserInfo user;
      do
      {
        if (!iterator.hasNext())
          return;
        user = (MessageUserInfo)iterator.next();
      }
      while (user.userId != this.item.userId);
      // The profile image is a square three fifths of the screen width; for example, 1080 px gives
      // 648 px. That size is used for both the layout and the image request.
      int i = 3 * this.adapter.activity.screenWidth / 5;
      WeShopMessageHistroyListView.getUserImage(this.adapter.owner).getLayoutParams().width = i;
      WeShopMessageHistroyListView.getUserImage(this.adapter.owner).getLayoutParams().height = i;
      WeShopMessageHistroyListView.getUserImage(this.adapter.owner).setScaleType(ImageView.ScaleType.FIT_XY);
      this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ApiClient.getImageUrl(this.adapter.activity, user.avatar, i, i), WeShopMessageHistroyListView.getUserImage(this.adapter.owner), this.adapter.activity.placeholderImage, i, i, null, 0);
      WeShopMessageHistroyListView.getUserName(this.adapter.owner).setText(user.name);
      WeShopMessageHistroyListView.getUserDetail(this.adapter.owner).setText(user.info.toText());
      WeShopMessageHistroyListView.getUserPanel(this.adapter.owner).setVisibility(0);
      // Slide the panel in from above the screen
      TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, -1 * this.adapter.activity.screenHeight, 0.0F);
      localTranslateAnimation.setAnimationListener(new MessageHistoryAnimationListener(this));
      localTranslateAnimation.setDuration(500L);
      WeShopMessageHistroyListView.getUserPanel(this.adapter.owner).startAnimation(localTranslateAnimation);
      // The close listener is set again on every open, and it holds this listener so it can reach
      // the adapter and owner view.
      WeShopMessageHistroyListView.getCloseButton(this.adapter.owner).setOnClickListener(new MessageHistoryHideClickListener(this));
    }
  }
}
