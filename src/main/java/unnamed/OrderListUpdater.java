/*
 * Applies a loaded page of orders on the UI thread. It hides the loading view and appends the
 * latest result's orders to the view's list. It then refreshes the adapter for later pages or
 * builds a new one for the first page. The loading flag is cleared even when the page was empty.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater
  implements Runnable
{
  private WeShopMyOrderView view;

  public OrderListUpdater(WeShopMyOrderView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.view).setVisibility(8);
    if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0)
    {
      Iterator iterator = WeShopMyOrderView.getOrderResult(this.view).orders.iterator();
      while (iterator.hasNext())
      {
        OrderGroup order = (OrderGroup)iterator.next();
        WeShopMyOrderView.getOrderList(this.view).add(order);
      }
      // Pages after the first keep the adapter, which already holds the growing list; the first
      // page needs a new adapter set on the list view.
      if (WeShopMyOrderView.getCurrentPage(this.view) > 1)
      {
        WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrderList(this.view);
        WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopMyOrderView.setAdapter(this.view, new OrderItemAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getAdapterConfig(this.view), WeShopMyOrderView.getOrderList(this.view)));
        WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
      }
    }
    WeShopMyOrderView.setLoading(this.view, false);
  }
}
