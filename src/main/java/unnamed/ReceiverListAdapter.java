/*
 * Feeds the address management list from the page's receiver data, reading that data anew in every
 * call, so data replaced through setReceiverData is used without a new adapter. Each row shows the
 * full address, the receiver name and a default mark. It also binds two clickable views, one that
 * selects the address and one that opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopReceiverAddressMgtView;

/**
 * 适配每行的收货地址
 * @class ReceiverListAdapter
 *
 */
public final class ReceiverListAdapter extends BaseAdapter {
	/** 设置管理收货地址Activity*/
	final WeShopReceiverAddressMgtView mgtView;
	
	/** BaseActivity实例 */
	BaseActivity activity;

	/** 获取布局配置器对象 */
	private LayoutInflater inflater;

	/**
	 * 构造函数
	 * @param mgtView 设置管理收货地址Activity
	 * @param context BaseActivity实例
	 */
	public ReceiverListAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity context) {
		this.mgtView = mgtView;
		this.activity = context;
		inflater = LayoutInflater.from(context);
	}
	

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverData(mgtView).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverData(mgtView).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * 返回具体位置的视图信息
	 */
    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
    	ReceiverViewHolder holder = null;
    	// Unlike CityListAdapter, any non-null convertView is taken to carry a ReceiverViewHolder
    	// tag, as rows inflated here do.
    	if (convertView == null) {
    		convertView = inflater.inflate(2130903155, null);
    		holder = new ReceiverViewHolder(mgtView);
    		holder.postCodeView = (TextView) convertView.findViewById(2131296687);
    		holder.phoneView = (TextView) convertView.findViewById(2131296688);
    		holder.addressView = (TextView) convertView.findViewById(2131296691);
    		holder.nameView = (TextView) convertView.findViewById(2131296689);
    		holder.defaultMark = (TextView) convertView.findViewById(2131296679);
    		convertView.setTag(holder);
    	} else {
    		holder = (ReceiverViewHolder) convertView.getTag();
    	}
    	final ReceiverInfo detail = (ReceiverInfo) WeShopReceiverAddressMgtView.getReceiverData(mgtView).receivers.get(position);
		// The mark is hidden for non-default rows because a recycled row may still show it from an
		// earlier default address.
		if (detail.isDefault) {
			holder.defaultMark.setVisibility(View.VISIBLE);
		} else {
			holder.defaultMark.setVisibility(View.GONE);
		}
		
		// fullAddress is the space-joined province, city, district and street string.
		holder.addressView.setText(detail.fullAddress);
		holder.nameView.setText(detail.receiverName);
		// New listeners are made on each bind so they carry the current position; postCodeView
		// selects the address and phoneView opens it for editing.
		holder.postCodeView.setOnClickListener(new SelectReceiverClickListener(this, position));
		holder.phoneView.setOnClickListener(new ModifyReceiverClickListener(this, position));
    	
    	return convertView;
    }

}
