/*
 * Handles results of activities started from the cart. Request 60123 reloads the cart only when
 * result code 10009 comes back. Request 60234 reloads it with any result code while the cart is in
 * edit mode, and also leaves edit mode and resets the edit button image.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopCartView;

public final class CartResultListener
  implements ActivityResultListener
{
    private WeShopCartView cartView;
    public CartResultListener(WeShopCartView cartView)
    {
    	this.cartView = cartView;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
      if ((requestCode == 60123) && (resultCode == 10009))
        WeShopCartView.reloadCart(this.cartView);
      if ((requestCode == 60234) && (WeShopCartView.isEditing(this.cartView)))
      {
        WeShopCartView.setEditing(this.cartView, false);
        WeShopCartView.reloadCart(this.cartView);
        WeShopCartView.getEditButton(this.cartView).setImageDrawable(WeShopCartView.getActivity(this.cartView).getResources().getDrawable(2130837728));
      }
    }
  }
