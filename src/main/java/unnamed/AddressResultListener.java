/*
 * Handles the address screen's result. It fills the cart's receiver rows, stores the receiver on
 * the cart, and starts a freight recalculation on a new thread when the receiver id differs from
 * the last one used.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopOrderCartView;

public final class AddressResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView view;
  final OrderCartAdapter cartAdapter;

  public AddressResultListener(WeShopOrderCartView view, OrderCartAdapter cartAdapter)
  {
    this.view = view;
    this.cartAdapter = cartAdapter;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request 60234 with result 10002 or 10003 is handled, and a missing ReceiverInfo extra
    // leaves the view unchanged.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (info != null)
      {
        WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(0);
        WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(0);
        WeShopOrderCartView.getNoAddressView(this.view).setVisibility(8);
        String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(2131165561);
        // The mobile number is used before the phone number, and if both are empty the name row
        // keeps its earlier text. Example: name "A" and mobile "1" give label + " A  1".
        if (!info.mobileNumber.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + info.receiverName + "  " + info.mobileNumber);
        else if (!info.phoneNumber.equals(""))
          WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + info.receiverName + "  " + info.phoneNumber);
        WeShopOrderCartView.getReceiverAddressView(this.view).setText(info.fullAddress);
        // FreightCalcTask and CartOrderSubmitTask read this id from the view, so it is stored
        // before the freight thread starts.
        WeShopOrderCartView.setReceiverId(this.view, info.id);
        WeShopOrderCartView.getCartInfo(this.view).receiver = info;
        WeShopOrderCartView.getCartInfo(this.view).hasReceiver = true;
        // recalculate freight only when the receiver changed
        if (WeShopOrderCartView.getLastReceiverId(this.view) != info.id)
        {
          WeShopOrderCartView.setLastReceiverId(this.view, info.id);
          new Thread(new FreightCalcTask(this, info)).start();
        }
      }
    }
  }
}
