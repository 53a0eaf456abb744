/*
 * Shows one level of the city picker from the weshop_select_city layout. From the launching intent
 * it reads the level (0 when absent), the regions chosen so far (preCity) and the regions to list
 * (cityListInfo). A CityListAdapter over cityListInfo.cities fills the list, and a
 * CitySelectResultListener is registered on the activity. Both are given this view.
 */
package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (extra "level": 0 provinces, 1 cities, 2 districts): the regions
 * of the extra cityListInfo, after a row for each region chosen above (extra preCity).
 */
public class WeShopSelectCityView extends LinearLayout {
	private final BaseActivity activity;
	private final int level;
	/**
	 * Never null: an empty list is used when the intent has no preCity.
	 */
	private final ArrayList selectedCities;
	private final Dialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_select_city, this);
		Intent intent = activity.getIntent();
		level = intent.getIntExtra("level", 0);
		ArrayList preCity = intent.getParcelableArrayListExtra("preCity");
		selectedCities = preCity != null ? preCity : new ArrayList();
		progressDialog = LoadingDialog.create(activity);
		// The intent must carry cityListInfo, since its cities field is read on the next line.
		CityListResult cityListInfo = (CityListResult) intent.getSerializableExtra("cityListInfo");
		((ListView) findViewById(R.id.city_list)).setAdapter(new CityListAdapter(this, activity, cityListInfo.cities));
		activity.setActivityResultListener(new CitySelectResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getSelectedCities(WeShopSelectCityView view) {
		return view.selectedCities;
	}

	public static Dialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
