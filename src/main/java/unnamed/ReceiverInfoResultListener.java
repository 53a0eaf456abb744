/*
 * Handles the return from the receiver-address screen on the order-submit view. It shows the
 * chosen receiver's name, phone and full address, and stores the address id, the order address and
 * the has-address flag. It queries the price again when the city changed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener
  implements ActivityResultListener
{
  final WeShopOrderSubmitView view;

  public ReceiverInfoResultListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Result codes 10002 and 10003 under request 60234 are handled the same way. Any other result,
    // or a missing ReceiverInfo extra, leaves the view unchanged.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003))) {
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiverInfo != null) {
        WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(0);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(0);
        WeShopOrderSubmitView.getNoReceiverText(this.view).setVisibility(8);
        WeShopOrderSubmitView.getReceiverNameText(this.view).setText(receiverInfo.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(receiverInfo.phoneNumber);
        WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(receiverInfo.fullAddress);
        WeShopOrderSubmitView.setAddressId(this.view, (long) receiverInfo.id);
        WeShopOrderSubmitView.getOrderData(this.view).address = receiverInfo;
        WeShopOrderSubmitView.getAccount(this.view).hasAddress = true;
        // The region id is updated before the thread starts, so choosing the same city again does
        // not trigger another price query.
        if (WeShopOrderSubmitView.getRegionId(this.view) != receiverInfo.cityId) {
          WeShopOrderSubmitView.setRegionId(this.view, receiverInfo.cityId);
          new Thread(new ReceiverPriceTask(this)).start();
        }
      }
    }
  }
}
