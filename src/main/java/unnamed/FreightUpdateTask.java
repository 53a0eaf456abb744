/*
 * Applies a freight reply on the UI thread. The first OrderCartInfo of each cart group is matched
 * to the reply's items by seller id and gets a freight title and text. The adapter is then
 * refreshed and the total is rebuilt as the goods total plus the fees. An unsuccessful reply only
 * shows the server message.
 */
package unnamed;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightUpdateTask
  implements Runnable
{
  private FreightCalcTask task;
  private FreightResult result;

  FreightUpdateTask(FreightCalcTask task, FreightResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.task.listener.view.cartGroups.size(); i++)
      {
        OrderCartInfo cartInfo = (OrderCartInfo)((ArrayList)this.task.listener.view.cartGroups.get(i)).get(0);
        for (int j = 0; j < this.result.items.size(); j++)
        {
          if (cartInfo.sellerId == this.result.items.get(j).sellerId)
          {
            // States -1 and 0 show the no-freight string with the item text, and state 1 shows the
            // item text with its formatted fee; any other state leaves the group as it was.
            switch (this.result.items.get(j).detail.state)
            {
            case -1:
            case 0:
              cartInfo.title = WeShopOrderCartView.getActivity(this.task.listener.view).getResources().getString(R.string.freight_none);
              cartInfo.content = this.result.items.get(j).detail.text;
              break;
            case 1:
              cartInfo.title = this.result.items.get(j).detail.text;
              cartInfo.content = this.result.items.get(j).detail.fee.format();
              break;
            default:
              break;
            }
          }
        }
      }
      this.task.listener.cartAdapter.notifyDataSetChanged();
      // The total is reset to the goods total first, so fees from repeated replies do not add up.
      WeShopOrderCartView.setTotal(this.task.listener.view, WeShopOrderCartView.getGoodsTotal(this.task.listener.view));
      for (int k = 0; k < this.result.items.size(); k++)
      {
        CartItemDetail detail = this.result.items.get(k).detail;
        // Only positive states with a non-empty amount add to the total. Example: goods 100.0 with
        // fees "8" and "12.5" give 120.5, shown as the label plus "120.50".
        if ((detail.state > 0) && (detail.fee != null) && (detail.fee.amount != null) && (!detail.fee.amount.equals("")))
          WeShopOrderCartView.addToTotal(this.task.listener.view, Double.parseDouble(detail.fee.amount));
      }
      WeShopOrderCartView.getTotalView(this.task.listener.view).setText(WeShopOrderCartView.getTotalLabel(this.task.listener.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderCartView.getTotal(this.task.listener.view)) }));
      return;
    }
    WeShopOrderCartView.showMessage(this.task.listener.view, WeShopOrderCartView.getActivity(this.task.listener.view), this.result.status.message);
  }
}
