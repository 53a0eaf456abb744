/*
 * Adapter for the options menu, whose items are ListItem rows. Each row gets its title, an icon
 * picked by position from the icon_menuN drawables, a click listener picked by the item's type,
 * and a touch listener given its position. The icon numbering shifts when the activity hides the
 * account row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.OptionListActivity;
import cn.zhui.client2715364.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with its own list, so the empty list is only a default.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public long getItemId(int index) {
		// The id is the item's type, not its position, so two rows of the same type share an id.
		return ((ListItem) items.get(index)).type;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		final ListItem item = (ListItem) items.get(index);
		// A null item returns the incoming view untouched, and that view may be null.
		if (item != null) {
			ViewHolder holder;
			// Any tagged view is cast to ViewHolder, so this list must only recycle its own rows.
			if (view == null || view.getTag() == null) {
				holder = new ViewHolder(this);
				view = inflater.inflate(R.layout.optionlistitem, (ViewGroup) null);
				holder.label = (TextView) view.findViewById(R.id.Label);
				holder.icon = (ImageView) view.findViewById(R.id.Icon);
				view.setTag(holder);
			} else
				holder = (ViewHolder) view.getTag();
			holder.label.setText(item.title);

			// With the account row hidden, row 0 uses icon_menu0 and rows 1 to 5 skip one number, so row 1 uses
			// icon_menu2 and row 5 uses icon_menu6. Rows past 5 keep the recycled view's icon.
			if (activity.accountHidden) {
				switch (index) {
				case 0:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + index));
					break;
				case 1:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (index+1)));
					break;
				case 2:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (index+1)));
					break;
				case 3:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (index+1)));
					break;
				case 4:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (index+1)));
					break;
				case 5:
					holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (index+1)));
					break;
				}
			} else {
				// Without the account row hidden, row N uses icon_menuN; for example, row 3 uses
				// icon_menu3.
				holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + index));
			}
			
			// Types 1 to 7 each map to one option; any other type adds no click listener, so a
			// recycled row keeps its old one.
			switch (item.type) {
			case 1:
				view.setOnClickListener(new HomeOptionListener(this));
				break;
			case 2:
				view.setOnClickListener(new SettingsClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new UpdateOptionListener(this));
				break;
			case 4:
				view.setOnClickListener(new AboutOptionListener(this));
				break;
			case 5:
				view.setOnClickListener(new AccountOptionListener(this));
				break;
			case 6:
				view.setOnClickListener(new ExitOptionListener(this));
				break;
			case 7:
				view.setOnClickListener(new LogoutOptionListener(this));
				break;
			}

			// A new touch listener is created on every bind and carries the row's current
			// position.
			view.setOnTouchListener(new ItemTouchListener(this, index));
			
			// The list's background is set again on every row bind.
			this.activity.listView.setBackgroundResource(R.drawable.popupwindow_android2);
		}
		return view;
	}
}
