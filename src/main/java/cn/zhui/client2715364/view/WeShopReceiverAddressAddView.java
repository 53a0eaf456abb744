/*
 * Builds the receiver form from the weshop_receiver_add layout. When the launching intent's
 * IsModify extra is true, the form is filled from the intent's serialized ReceiverInfo; otherwise
 * a new, empty ReceiverInfo backs it. The constructor finds every field and loads the intent data.
 * Only then does it attach the region click, save click and activity-result listeners, each given
 * this view. Those listeners can reach the views, the mode, the receiver, the handler and the
 * mutable cityList through the static accessors below, and report through showMessage or
 * showErrorDialog.
 */
package cn.zhui.client2715364.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AddReceiverClickListener;
import unnamed.AddressAddClickListener;
import unnamed.CityPickResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The form that adds a receiver, or with the extra IsModify edits the one in the extra
 * ReceiverInfo: the region from the city picker, the street address, the person, the phones and
 * the default flag.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public and built once in the constructor, so other code can use it directly; it has no
	 * accessor.
	 */
	public final Dialog progressDialog;
	/**
	 * Bound to the main looper, so work posted through getHandler from a background thread runs on
	 * the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final BaseActivity activity;
	private final boolean modify;
	/**
	 * Fixed at construction: the intent's object in modify mode, a fresh ReceiverInfo otherwise.
	 */
	private final ReceiverInfo receiver;
	/**
	 * The only field that changes after construction; it is null until setCityList is called.
	 */
	private ArrayList cityList;
	private final TextView provinceView;
	private final TextView cityView;
	private final TextView districtView;
	private final EditText addressEdit;
	private final EditText nameEdit;
	private final EditText mobileEdit;
	private final EditText areaCodeEdit;
	private final EditText phoneEdit;
	private final EditText phoneExtEdit;
	private final EditText postCodeEdit;
	private final CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_add, this);
		provinceView = (TextView) findViewById(R.id.receiver_province);
		cityView = (TextView) findViewById(R.id.receiver_city);
		districtView = (TextView) findViewById(R.id.receiver_district);
		addressEdit = (EditText) findViewById(R.id.receiver_address);
		nameEdit = (EditText) findViewById(R.id.receiver_name);
		mobileEdit = (EditText) findViewById(R.id.receiver_mobile);
		areaCodeEdit = (EditText) findViewById(R.id.receiver_area_code);
		phoneEdit = (EditText) findViewById(R.id.receiver_phone);
		phoneExtEdit = (EditText) findViewById(R.id.receiver_phone_ext);
		postCodeEdit = (EditText) findViewById(R.id.receiver_post_code);
		defaultCheck = (CheckBox) findViewById(R.id.receiver_default);
		progressDialog = LoadingDialog.create(activity);

		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		// In modify mode the intent must carry a ReceiverInfo with a non-null fullAddress, since
		// both are read right away.
		receiver = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// The limit of 4 stops splitting after the third space, so the last piece keeps the
			// rest: "A B C D E" gives A, B, C and "D E". With fewer than three spaces the region
			// views keep the layout's text.
			String[] sections = receiver.fullAddress.split(" ", 4);
			if (sections.length == 4) {
				provinceView.setText(sections[0]);
				cityView.setText(sections[1]);
				districtView.setText(sections[2]);
			}
			// The street part comes from receiver.address, not from the fourth piece of
			// fullAddress.
			addressEdit.setText(receiver.address);
			nameEdit.setText(receiver.receiverName);
			mobileEdit.setText(receiver.mobileNumber);
			areaCodeEdit.setText(receiver.areaCode);
			phoneEdit.setText(receiver.phoneNumber);
			phoneExtEdit.setText(receiver.phoneExt);
			postCodeEdit.setText(receiver.postCode);
		}
		// The user's first receiver is offered as the default.
		defaultCheck.setChecked(receiver.isDefault || intent.getBooleanExtra("IsFirst", false));
		findViewById(R.id.receiver_region).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.receiver_save).setOnClickListener(new AddReceiverClickListener(this));
		activity.setActivityResultListener(new CityPickResultListener(this));
	}

	/**
	 * The accessors are static and take the view as an argument. Each returns the live field, so
	 * an edit read through one holds what the user has typed at that moment.
	 */
	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static ReceiverInfo getReceiver(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getAreaCodeEdit(WeShopReceiverAddressAddView view) {
		return view.areaCodeEdit;
	}

	public static EditText getPhoneEdit(WeShopReceiverAddressAddView view) {
		return view.phoneEdit;
	}

	public static EditText getPhoneExtEdit(WeShopReceiverAddressAddView view) {
		return view.phoneExtEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	/**
	 * Reads the checkbox's current state, which can differ from receiver.isDefault once the user
	 * toggles it.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList list) {
		view.cityList = list;
	}

	/**
	 * A short toast shown through the given activity rather than through the view's own context.
	 */
	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A notice dialog with the info icon and a single neutral exit button whose handler is built
	 * with this view.
	 */
	public static void showErrorDialog(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.title_notice).setMessage(message)
				.setNeutralButton(R.string.btn_exit, new EmptyDialogClickListener(view)).show();
	}
}
