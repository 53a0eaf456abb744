/*
 * Runnable, posted by AddressPostTask, that shows a fixed string resource as a message on the
 * address-add view. It reaches the view through the chain parent.parent.listener.view.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

final class AddressMessageTask
  implements Runnable
{
  private AddressPostTask parent;

  AddressMessageTask(AddressPostTask task)
  {
    this.parent = task;
  }
  public final void run() {
    WeShopReceiverAddressAddView.showMessage(this.parent.parent.listener.view, WeShopReceiverAddressAddView.getActivity(this.parent.parent.listener.view), this.parent.parent.listener.view.getResources().getString(2131165574));
  }
}
