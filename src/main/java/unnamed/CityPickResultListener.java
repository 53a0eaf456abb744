/*
 * Takes the picked region list from an activity result and fills the address-add view and its
 * receiver from it. The list is stored on the view first and read back from there, in the order
 * province, city, district. Each level is set only when the list is long enough, so a shorter list
 * leaves the deeper text and ids untouched.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2715364.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public CityPickResultListener(WeShopReceiverAddressAddView addressAddView)
  {
    this.view = addressAddView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 60234 with result code 10000 is handled; every other result is ignored.
    if ((requestCode == 60234) && (resultCode == 10000)) {
      WeShopReceiverAddressAddView.setCityList(this.view, data.getParcelableArrayListExtra("preCity"));
      if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0)) {
        WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiver(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).id;
        // For example, a list of two items sets province and city but keeps the previous district
        // text and district id.
        if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1) {
          WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiver(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).id;
          if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2) {
            WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiver(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).id;
          }
        }
      }
    }
  }
}
