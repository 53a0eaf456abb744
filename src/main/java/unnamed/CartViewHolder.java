package unnamed;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopOrderCartView;

/**
 * One holder serves both row layouts. Fields of the layout that was not inflated stay null, and
 * the adapter relies on that.
 */
public final class CartViewHolder
{
  EditText remarkInput;
  /** The watcher that remarkInput writes through, replaced when the row is bound again. */
  TextWatcher remarkWatcher;
  TextView nameView;
  TextView priceView;
  TextView titleView;
  TextView countView;
  TextView subtitleView;
  TextView detailView;
  LinearLayout extraLayout;
  TextView statusView;
  TextView tipView;

  CartViewHolder(WeShopOrderCartView view)
  {
  }
}
