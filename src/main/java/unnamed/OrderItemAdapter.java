/*
 * Binds order groups to rows of the order list and reuses rows through an OrderItemHolder kept as
 * each row's tag. A row shows the order's title, status and total, the first goods item's image
 * and name, a goods count, and up to two action buttons whose listeners get the order.
 * OrderListUpdater swaps in the items list and refreshes the adapter when later pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderItemAdapter extends BaseListAdapter
{
  final WeShopMyOrderView view;
  /**
   * The constructor replaces this with the view's order list, and OrderListUpdater assigns that
   * same list again later.
   */
  ArrayList<OrderGroup> items = new ArrayList();
  BaseActivity activity;
  private LayoutInflater inflater;

  public OrderItemAdapter(WeShopMyOrderView view, BaseActivity activity, AdapterConfig config, ArrayList<OrderGroup> items)
  {
    super(activity, config, items);
    this.view = view;
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so an id follows the position, not the order.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    OrderGroup order = (OrderGroup)this.items.get(position);

    // An order that is null, has an id of zero or less, or has no goods is not bound, and
    // convertView is returned as passed.
    if ((order != null) && (order.id > 0) && (order.goods != null) && (order.goods.size() > 0))
    {
      OrderItemHolder holder;
      // A recycled row is reused only if it carries a holder tag; otherwise a new row is inflated
      // and its subviews are looked up once.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OrderItemHolder)convertView.getTag();
      }
      else
      {
        holder = new OrderItemHolder(this.view);
        convertView = this.inflater.inflate(2130903185, null);
        holder.title = ((TextView)convertView.findViewById(2131296870));
        holder.icon = ((ImageView)convertView.findViewById(2131296718));
        holder.statusText = ((TextView)convertView.findViewById(2131296872));
        holder.subtitleText = ((TextView)convertView.findViewById(2131296873));
        holder.priceText = ((TextView)convertView.findViewById(2131296720));
        holder.countText = ((TextView)convertView.findViewById(2131296874));
        holder.actionText1 = ((TextView)convertView.findViewById(2131296875));
        holder.actionText2 = ((TextView)convertView.findViewById(2131296876));
        convertView.setTag(holder);
      }
      holder.title.setText(order.title);
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderItemDetail)order.goods.get(0)).imageUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
      holder.statusText.setText(order.statusText);
      holder.subtitleText.setText(((OrderItemDetail)order.goods.get(0)).name);
      holder.priceText.setText(order.totalPrice.format());
      // The "#" in the count string is replaced by the number of goods, so three goods put "3" in
      // its place.
      holder.countText.setText(this.activity.getString(2131165601).replace("#", String.valueOf(order.goods.size())));
      // A button is hidden again when its action is missing, because a recycled row may still show
      // it from another order.
      if ((order.actions != null) && (order.actions.size() > 0))
      {
        holder.actionText1.setVisibility(0);
        holder.actionText1.setText(((ActionItem)order.actions.get(0)).title);
        holder.actionText1.setOnClickListener(new FirstActionClickListener(this, order));
      }
      else
      {
        holder.actionText1.setVisibility(8);
      }
      if ((order.actions != null) && (order.actions.size() >= 2))
      {
        holder.actionText2.setVisibility(0);
        holder.actionText2.setText(((ActionItem)order.actions.get(1)).title);
        holder.actionText2.setOnClickListener(new SecondActionClickListener(this, order));
      }
      else
      {
        holder.actionText2.setVisibility(8);
      }
      convertView.setOnClickListener(new OrderClickListener(this, order));
    }
    return convertView;
  }
}
