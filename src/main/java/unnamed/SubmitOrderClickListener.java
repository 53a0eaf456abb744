/*
 * Click handler that closes the quantity dialog. It then starts OrderPriceTask on a new thread,
 * but only when the quantity changed and a positive address id is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

final class SubmitOrderClickListener
  implements View.OnClickListener
{
  final OrderRangeClickListener owner;

  SubmitOrderClickListener(OrderRangeClickListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
    // With no address yet (id 0), no query runs and the changed flag stays set for a later price
    // response.
    if ((WeShopOrderSubmitView.isQuantityChanged(this.owner.view)) && (WeShopOrderSubmitView.getAddressId(this.owner.view) != 0L) && (WeShopOrderSubmitView.getAddressId(this.owner.view) > 0L))
    {
      new Thread(new OrderPriceTask(this)).start();
    }
  }
}
