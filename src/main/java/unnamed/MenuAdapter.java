/*
 * Builds the rows of a BaseMenuBar's menu from ActionItems, each row showing an icon and a title.
 * menuType 100, 101, 102 and 105 get fixed icons and labels with home, back, action and exit
 * handlers. Any other type uses the item's own title and a generic item listener. Its icon is a
 * built-in resource matched from zid, actionId and words in the title, or else a remote icon
 * loaded through the menu bar's image loader. Rows reuse a MenuItemHolder kept as the view tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the row listeners can toggle the bar and reach its menu listener.
	 */
	final BaseMenuBar menuBar;
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	String source;

	public MenuAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String source)
	{
		super();
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.source = source;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ActionItem actionitem = (ActionItem)items.get(i);
		if(actionitem != null)
		{
			MenuItemHolder menuitemholder;
			// A tag of another type is not treated as a holder, so the cast below cannot throw
			// ClassCastException.
			if(view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemHolder))
			{
				menuitemholder = new MenuItemHolder(this);
				view = inflater.inflate(0x7f030042, null);
				menuitemholder.icon = (ImageView)view.findViewById(0x7f090121);
				menuitemholder.title = (TextView)view.findViewById(0x7f090022);
				view.setTag(menuitemholder);
			} else
			{
				menuitemholder = (MenuItemHolder)view.getTag();
			}
			switch(actionitem.menuType)
			{
			case 100:
				menuitemholder.icon.setBackgroundResource(0x7f02006f);
				menuitemholder.title.setText(menuBar.getResources().getString(0x7f07004f));
				view.setOnClickListener(new MenuHomeClickListener(this));
				break;

			case 101:
				menuitemholder.icon.setBackgroundResource(0x7f020071);
				menuitemholder.title.setText(menuBar.getResources().getString(0x7f07003a));
				view.setOnClickListener(new MenuBackClickListener(this));
				break;

			case 102:
				menuitemholder.icon.setBackgroundResource(0x7f020074);
				menuitemholder.title.setText(menuBar.getResources().getString(0x7f070039));
				view.setOnClickListener(new MenuActionClickListener(this));
				break;

			case 105:
				menuitemholder.icon.setBackgroundResource(0x7f020077);
				menuitemholder.title.setText(menuBar.getResources().getString(0x7f07009b));
				view.setOnClickListener(new MenuExitClickListener(this));
				break;

			default:
				// pick a built-in icon from the action id and title, else load the remote one
				int iconRes = 0;
				// An exception while matching leaves iconRes at 0, so the remote icon is used instead.
				try
				{
					int zid = actionitem.zid;
					int actionId = actionitem.actionId;
					String title = actionitem.title;
					// The checks run in order and the first match wins. For example, actionId 401
					// gets its icon whatever the title. actionId 500 with none of the listed title
					// strings falls through to the last branch.
					if(actionId == 401)
					{
						iconRes = 0x7f02006a;
					} else
					if(zid == 5 && actionId == 1 && title.indexOf(activity.getString(0x7f070037)) != -1)
					{
						iconRes = 0x7f02005f;
					} else
					if(actionId == 500 && title.indexOf(activity.getString(0x7f070089)) != -1)
					{
						iconRes = 0x7f02007c;
					} else
					if(actionId == 500 && title.indexOf(activity.getString(0x7f070038)) != -1)
					{
						iconRes = 0x7f02006d;
					} else
					if(actionId == 800)
					{
						iconRes = 0x7f02006b;
					} else
					if(actionId == 500 && title.indexOf(activity.getString(0x7f07008a)) != -1)
					{
						iconRes = 0x7f020076;
					} else
					if(actionId == 500 && title.indexOf(activity.getString(0x7f07002b)) != -1)
					{
						iconRes = 0x7f020075;
					} else
					if(actionId == 500 && title.indexOf(activity.getString(0x7f07002e)) != -1)
					{
						iconRes = 0x7f02006e;
					} else
					if(title.indexOf(activity.getString(0x7f07002f)) != -1 || title.indexOf(activity.getString(0x7f070030)) != -1)
					{
						iconRes = 0x7f020068;
					} else
					if(title.indexOf(activity.getString(0x7f070031)) != -1)
					{
						iconRes = 0x7f020072;
					} else
					if(title.indexOf(activity.getString(0x7f070032)) != -1)
					{
						iconRes = 0x7f02007e;
					} else
					if(title.indexOf(activity.getString(0x7f070033)) != -1)
					{
						iconRes = 0x7f02007d;
					} else
					if(actionId == 500)
					{
						iconRes = 0x7f020080;
					}
				}
				catch(Exception exception) { }
				// A built-in icon wins. Otherwise an empty iconUrl clears the icon that a recycled
				// row had.
				if(iconRes != 0)
					menuitemholder.icon.setBackgroundResource(iconRes);
				else
				if(actionitem.iconUrl.equals(""))
				{
					menuitemholder.icon.setBackgroundResource(0);
					menuitemholder.icon.setImageDrawable(null);
				} else
				{
					// Rewrites the 32x32 size token in the URL to 64x64 and stores it back on the
					// item, so later binds already see 64x64. The image is requested at 128 by
					// 128.
					actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl, menuitemholder.icon, null, 128, 128, null, 0);
				}
				// An empty title keeps whatever text the row already had, which on a recycled row
				// is the previous item's text.
				if(!actionitem.title.equals(""))
					menuitemholder.title.setText(actionitem.title);
				// A new listener on each bind makes the row open its current item.
				view.setOnClickListener(new MenuItemClickListener(this, actionitem));
				break;
			}
		}
		return view;
	}
}
