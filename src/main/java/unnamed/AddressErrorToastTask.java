/*
 * Runnable that shows a city-list result's status message on the address-add view. It reaches the
 * view through the loading task's listener.
 */
package unnamed;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

final class AddressErrorToastTask
  implements Runnable
{
  private LoadCityListTask task;
  private CityListResult info;

  AddressErrorToastTask(LoadCityListTask task, CityListResult result)
  {
    this.task = task; this.info = result;
  }
  public final void run() {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.info.status.message);
  }
}
