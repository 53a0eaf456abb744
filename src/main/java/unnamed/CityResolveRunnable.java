/*
 * Handles a tap in the city selection list off the UI thread. It fetches the tapped city's
 * children, and when a further level exists it launches the next selection screen with the path so
 * far and the level raised by one. If the status is not successful, if no further level exists, or
 * if an exception is thrown, it posts a notice dialog to the UI thread instead. The progress
 * dialog is dismissed on every path. The view's selected-cities list is shared state: it is pushed
 * and then popped around building the launch bundle.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Runs off the UI thread. It loads the child cities of the tapped city and either opens the next
 * selection level or reports that there are none, or that loading failed.
 */
final class CityResolveRunnable implements Runnable {
    /**
     * Supplies the adapter, its city list and the tapped position; all view state is reached
     * through it.
     */
    private CityItemClickListener listener;

    CityResolveRunnable(CityItemClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            // The request uses the id of the city at the tapped position.
            CityListResult cityListInfo = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(this.listener.adapter.cityView), ((CityItem) this.listener.adapter.cities.get(this.listener.position)).id);
            if (cityListInfo.status.success) {
                if (cityListInfo.needsCityPicker) {
                    // Pushes the tapped city for now, so the path sent to the next level ends with
                    // it.
                    WeShopSelectCityView.getSelectedCities(this.listener.adapter.cityView).add(this.listener.adapter.cities.get(this.listener.position));
                    Intent intent = new Intent(WeShopSelectCityView.getActivity(this.listener.adapter.cityView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    // Puts the whole path in front of the returned cities, so the next screen's
                    // list starts with the chosen ancestors. Example: path [A] and tapped B with
                    // children [C, D] give [A, B, C, D].
                    cityListInfo.cities.addAll(0, WeShopSelectCityView.getSelectedCities(this.listener.adapter.cityView));
                    bundle.putSerializable("cityListInfo", cityListInfo);
                    bundle.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.cityView) + 1);
                    // Cloned before the pop below, so preCity keeps [A, B] while this view's own
                    // list goes back to [A].
                    bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getSelectedCities(this.listener.adapter.cityView).clone());
                    // Pops the tapped city, restoring the list this level had before the tap.
                    WeShopSelectCityView.getSelectedCities(this.listener.adapter.cityView).remove(WeShopSelectCityView.getSelectedCities(this.listener.adapter.cityView).size() - 1);
                    intent.putExtras(bundle);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200005;
                    intent.putExtra("ActionItem", actionItem);
                    WeShopSelectCityView.getActivity(this.listener.adapter.cityView).startActivityForResult(intent, 60234);
                } else {
                    // Success with no further level: the notice says there is no lower region.
                    WeShopSelectCityView.getActivity(this.listener.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.cityView)).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(R.string.no_lower_region).setNeutralButton(R.string.btn_exit, new ShowNoCityClickListener(this)).show());
                }
            } else {
                // Failed status: the server's own message is shown.
                WeShopSelectCityView.getActivity(this.listener.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.cityView)).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(cityListInfo.status.message).setNeutralButton(R.string.btn_exit, new ShowErrorClickListener(this)).show());
            }
            WeShopSelectCityView.getProgressDialog(this.listener.adapter.cityView).dismiss();
        } catch (Exception e) {
            // Dismissed here as well, since an exception skips the dismiss after the branches.
            WeShopSelectCityView.getProgressDialog(this.listener.adapter.cityView).dismiss();
            e.printStackTrace();
            WeShopSelectCityView.getActivity(this.listener.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.cityView)).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(R.string.Hint_LoadingFailed).setNeutralButton(R.string.btn_exit, new ShowErrorClickListener(this)).show());
        }
    }
}
