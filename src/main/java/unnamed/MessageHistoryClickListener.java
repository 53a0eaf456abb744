/*
 * Click listener for the message history view whose onClick changes nothing; the view given to the
 * constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopMessageHistroyListView;

public final class MessageHistoryClickListener
  implements View.OnClickListener
{
  public MessageHistoryClickListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  public final void onClick(View paramView)
  {
  }
}
