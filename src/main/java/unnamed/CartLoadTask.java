package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2715364.view.WeShopCartView;

public final class CartLoadTask
  implements Runnable
{
    private WeShopCartView cartView;
    public CartLoadTask(WeShopCartView cartView)
    {
    	this.cartView = cartView;
    }

    /**
     * On success the response is stored and shown. On failure a dialog shows the server message
     * with a retry button; after an exception the same dialog tells that loading failed.
     */
    public final void run()
    {
      try
      {
        CartListResult response = ApiClient.loadShopCart(WeShopCartView.getActivity(cartView));
        if (response.status.success)
        {
          WeShopCartView.setCartResponse(this.cartView, response);
          WeShopCartView.showCart(this.cartView);
        }
        else
        {
          WeShopCartView.getActivity(this.cartView).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView)).setIcon(2130837662).setTitle(2131165224).setMessage(response.status.message).setNeutralButton(2131165225, new RetryListener(this)).show());
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        WeShopCartView.getActivity(this.cartView).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165199).setNeutralButton(2131165225, new RetryListener(this)).show());
      }
    }
  }
