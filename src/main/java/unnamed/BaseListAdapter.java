/*
 * Adapts a list for a list view: the count and items come from the list, and getView hands each
 * row to the subclass's getItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client2715364.BaseActivity;

/**
 * A list adapter over a screen's rows; subclasses build each row in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected AdapterConfig config;
	/**
	 * A raw List, so each subclass decides what its elements are and casts them.
	 */
	protected List list;

	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List list) {
		this.activity = activity;
		this.config = config;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is the row's position, so a row's id changes when rows before it are added or
	 * removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
