/*
 * Rebuilds the cart list from the cart response stored on the cart view. Each group becomes a
 * header CartRow with the group's id, name and info, followed by that group's item rows, all in
 * one flat list shown by a new CartListAdapter. The total text is reset to 0.00. Otherwise, one
 * view with id 2131296317 is made visible and three others are hidden.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask
  implements Runnable
{
    private WeShopCartView cartView = null;
    public CartRefreshTask(WeShopCartView cartView)
    {
        this.cartView = cartView;
    }

    public final void run()
    {
      // The list is built when groups is non-null and either the status failed or there is at
      // least one group. Null groups, or a successful response with zero groups, go to the else
      // branch.
      if ((WeShopCartView.getCartResponse(cartView).groups != null) && ((!WeShopCartView.getCartResponse(cartView).status.success) || (WeShopCartView.getCartResponse(cartView).groups.size() != 0)))
      {
          ArrayList groups = WeShopCartView.getCartResponse(cartView).groups;
          WeShopCartView.setCartItems(cartView, new ArrayList());
          int i = 0;
          while (true)
          {
            if (i >= groups.size())
            {

              WeShopCartView.getTotalText(cartView).setText("0.00");
              WeShopCartView.setCartAdapter(new CartListAdapter(cartView, WeShopCartView.getActivity(cartView), WeShopCartView.getCartItems(cartView)));
              WeShopCartView.getCartListView(cartView).setAdapter(WeShopCartView.getCartAdapter());
              break;
            }
            // Each group gets a header row followed by its items
            CartRow header = new CartRow();
            header.groupId = ((CartGroup)groups.get(i)).groupId;
            header.name = ((CartGroup)groups.get(i)).groupName;
            header.groupInfo = ((CartGroup)groups.get(i)).groupInfo;
            WeShopCartView.getCartItems(cartView).add(header);
            for (int j = 0; j < ((CartGroup)groups.get(i)).items.size(); j++)
            {
              CartRow line = (CartRow)((CartGroup)groups.get(i)).items.get(j);
              WeShopCartView.getCartItems(cartView).add(line);
            }
            i++;
          }
        }
      else
      {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        cartView.findViewById(2131296317).setVisibility(0);
        cartView.findViewById(2131296707).setVisibility(8);
        cartView.findViewById(2131296709).setVisibility(8);
        cartView.findViewById(2131296713).setVisibility(8);
      }
    }
  }
