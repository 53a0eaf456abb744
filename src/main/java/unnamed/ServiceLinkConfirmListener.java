/*
 * When the dialog is confirmed, adds missing parameters to an order's action items and dispatches
 * the second action, marked as confirmed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2715364.view.WeShopMyOrderView;

final class ServiceLinkConfirmListener
  implements DialogInterface.OnClickListener
{
  private SecondActionClickListener parent;

  ServiceLinkConfirmListener(SecondActionClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Each check is a substring test, so a parameter is added once and later clicks leave it
    // alone, because the actions are changed in place on the order. Example: "a=1" becomes
    // "a=1&itemid=55&OID=9", taken from the first goods item.
    if (((ActionItem)this.parent.order.actions.get(1)).actionParam.indexOf("itemid") < 0)
    {
      ActionItem action = ((ActionItem)this.parent.order.actions.get(1));
      action.actionParam = (action.actionParam + "&itemid=" + ((OrderItemDetail)this.parent.order.goods.get(0)).itemId);
    }
    if (((ActionItem)this.parent.order.actions.get(1)).actionParam.indexOf("OID") < 0)
    {
      ActionItem action = ((ActionItem)this.parent.order.actions.get(1));
      action.actionParam = (action.actionParam + "&OID=" + ((OrderItemDetail)this.parent.order.goods.get(0)).orderId);
    }
    // The seller's user id goes onto the first action, not the one dispatched below.
    if (((ActionItem)this.parent.order.actions.get(0)).actionParam.indexOf("toUID") < 0)
    {
      ActionItem action = ((ActionItem)this.parent.order.actions.get(0));
      action.actionParam = (action.actionParam + "&toUID=" + this.parent.order.sellerUid);
    }
    ((ActionItem)this.parent.order.actions.get(1)).confirmed = true;
    ActionDispatcher.dispatch(this.parent.adapter.activity, (ActionItem)this.parent.order.actions.get(1), null);
  }
}
