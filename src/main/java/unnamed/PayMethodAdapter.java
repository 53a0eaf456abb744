/*
 * List adapter over the pay screen's payment methods. It draws each method as a logo-and-label row
 * and attaches a PayMethodClickListener for that row's position. It holds the activity's own list
 * object, so its size and items follow that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.WeShopPayActivity;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList payMethods;
	Context context;
	private LayoutInflater inflater;

	public PayMethodAdapter(WeShopPayActivity activity,
			Context context) {
		super();
		this.activity = activity;
		payMethods = activity.payMethods;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return payMethods.size();
	}

	public final Object getItem(int i) {
		return payMethods.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View convertView, ViewGroup viewgroup) {
		// A new row is inflated on every call, and convertView is never reused.
		convertView = inflater.inflate(2130903140, null);
		ImageView imageview = (ImageView) convertView
				.findViewById(2131296497);
		TextView textview = (TextView) convertView
				.findViewById(2131296290);
		// The logo is looked up by resource name, so payType 2 loads the drawable named paylogo_2.
		// getIdentifier returns 0 when no drawable has that name.
		imageview.setImageResource(activity.getResources().getIdentifier(
				(new StringBuilder()).append("paylogo_").append(
						((PayMethod) payMethods.get(i)).payType).toString(),
				"drawable", activity.getPackageName()));
		textview.setText(((PayMethod) payMethods.get(i)).label);
		convertView.setOnClickListener(new PayMethodClickListener(this, i));
		return convertView;
	}
}
