/*
 * Holds a row's subviews, which OrderItemAdapter looks up once and stores as the row's tag; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class OrderItemHolder
{
  TextView title;
  ImageView icon;
  TextView statusText;
  TextView subtitleText;
  TextView priceText;
  TextView countText;
  TextView actionText1;
  TextView actionText2;

  OrderItemHolder(WeShopMyOrderView view)
  {
  }
}
