/*
 * Runnable that posts an AddressMessageTask to the address-add view's handler, so the message is
 * shown on that handler's thread.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

final class AddressPostTask
  implements Runnable
{
  final LoadCityListTask parent;

  AddressPostTask(LoadCityListTask task)
  {
    this.parent = task;
  }

  public final void run()
  {
    WeShopReceiverAddressAddView.getHandler(this.parent.listener.view).post(new AddressMessageTask(this));
  }
}
