/*
 * Adapts a list of ActionItem categories for a CListGalleryView, drawing each as a title with an
 * optional icon. Rows reuse a CategoryItemHolder stored as the view tag. The title colour marks
 * the gallery's selected index, and each title gets a listener that switches the gallery to that
 * category.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.CListGalleryView;

import java.util.ArrayList;

public final class CategoryListAdapter extends BaseAdapter
{
	/**
	 * Package-visible so that CategoryItemClickListener can reach the gallery.
	 */
	final CListGalleryView gallery;
	private ArrayList items;
	private LayoutInflater inflater;

	public CategoryListAdapter(CListGalleryView clistgalleryview, ArrayList arraylist)
	{
		super();
		gallery = clistgalleryview;
		items = arraylist;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater)CListGalleryView.getActivity(clistgalleryview).getSystemService("layout_inflater");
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
		// A null entry returns the convertView unchanged, which is null when no recycled view is
		// offered.
		if(actionitem != null)
		{
			CategoryItemHolder categoryitemholder;
			// A recycled view without a tag is not reused; a fresh row is inflated in its place.
			if(view == null || view.getTag() == null)
			{
				categoryitemholder = new CategoryItemHolder(this);
				view = inflater.inflate(0x7f03002c, null);
				categoryitemholder.title = (TextView)view.findViewById(0x7f090055);
				categoryitemholder.icon = (ImageView)view.findViewById(0x7f0900d9);
				view.setTag(categoryitemholder);
			} else
			{
				categoryitemholder = (CategoryItemHolder)view.getTag();
			}
			// The colour is set on every bind, so a recycled row drops the selected colour once it
			// stops being the selected index.
			if(CListGalleryView.getSelectedIndex(gallery) == i)
				categoryitemholder.title.setTextColor(gallery.getResources().getColor(0x7f080061));
			else
				categoryitemholder.title.setTextColor(gallery.getResources().getColor(0x7f080060));
			// Only markType 10 and 11 set an icon. Other values clear the recycled row's icon.
			if(actionitem.actionType == 10)
				categoryitemholder.icon.setImageResource(0x7f02000a);
			else
			if(actionitem.actionType == 11)
				categoryitemholder.icon.setImageResource(0x7f020009);
			else
				categoryitemholder.icon.setImageDrawable(null);
			categoryitemholder.title.setText(actionitem.title);
			// A new listener is attached on each bind, so a recycled title opens the row's current
			// item and not the previous one.
			categoryitemholder.title.setOnClickListener(new CategoryItemClickListener(this, actionitem));
		}
		return view;
	}
}
