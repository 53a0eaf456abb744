/*
 * On click, returns to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;
import cn.zhui.client2715364.view.WeShopMyOrderView;

public final class OpenMainListener
  implements View.OnClickListener
{
  private WeShopMyOrderView view;

  public OpenMainListener(WeShopMyOrderView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    // CLEAR_TOP finishes the activities above an existing main instance, and SINGLE_TOP gives the
    // intent to that instance instead of creating a new one; addFlags after setFlags keeps both
    // flags.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(intent);
  }
}
