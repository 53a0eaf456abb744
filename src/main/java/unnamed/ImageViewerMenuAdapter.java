/*
 * Adapter for the image viewer's popup menu, with one row per ActionItem. Each row is inflated
 * from imagelistitem and tagged with an ImageViewHolder so recycled rows skip the view lookups.
 * The row's icon, label and click handler are picked by the item's actionType.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.R;

import java.util.ArrayList;

public final class ImageViewerMenuAdapter extends BaseAdapter {
	Context context;

	private LayoutInflater inflater;
	private ArrayList items;

	final ImageViewerActivity activity;

	public ImageViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		// The position itself serves as the row id.
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		ImageViewHolder holder;
		// A recycled view is reused only if its tag is an ImageViewHolder; any other view is
		// replaced by a freshly inflated one.
		if (view == null || view.getTag() == null || !(view.getTag() instanceof ImageViewHolder)) {
			holder = new ImageViewHolder(this);
			view = this.inflater.inflate(R.layout.imagelistitem, null);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.label = (TextView) view.findViewById(R.id.title);
			view.setTag(holder);
		} else
			holder = (ImageViewHolder) view.getTag();
		// Every item is cast to ActionItem, so the list must hold only ActionItem objects.
		ActionItem item = (ActionItem) this.items.get(index);
		// Type 100 returns to the main screen and 105 starts an ImageSaveTask; any other type
		// leaves the row's icon, label and listener as they were inflated or recycled.
		switch (item.actionType) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.icon_main_checked));
			holder.label.setText(this.activity.getResources().getString(R.string.ActionMainTitle));
			view.setOnClickListener(new MainLaunchListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.icon_open));
			holder.label.setText(this.activity.getResources().getString(R.string.ActionOpenExternalTitle));
			view.setOnClickListener(new ImageViewerOpenListener(this));
			break;
		}
		return view;
	}
}
