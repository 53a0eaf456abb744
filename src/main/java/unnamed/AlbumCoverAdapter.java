/*
 * Builds the album list from the albums list it is given, one row per album. Each row gets an
 * AlbumPreviewClickListener that carries this adapter and the row's position. Rows are built in
 * code on first use and reused through the holder kept in their tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.WeShopAlbumCoverView;

/**
 * The rows of the album list: each album's cover and name with its photo count; a tap opens it.
 */
public final class AlbumCoverAdapter extends BaseAdapter {
	final BaseActivity activity;
	final List<AlbumItem> albums;
	final WeShopAlbumCoverView coverView;

	public AlbumCoverAdapter(BaseActivity activity, List<AlbumItem> albums, WeShopAlbumCoverView coverView) {
		this.activity = activity;
		this.albums = albums;
		this.coverView = coverView;
	}

	public int getCount() {
		return albums.size();
	}

	public Object getItem(int position) {
		return albums.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumCoverHolder holder;
		if (convertView == null) {
			holder = new AlbumCoverHolder(coverView);
			LinearLayout row = new LinearLayout(activity);
			// Covers are square, a quarter of screenWidth, so a width of 1080 gives 270 by 270.
			int size = activity.screenWidth / 4;
			holder.cover = new ImageView(activity);
			holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(holder.cover, new LinearLayout.LayoutParams(size, size));
			holder.caption = new TextView(activity);
			holder.caption.setPadding(16, 0, 0, 0);
			row.addView(holder.caption);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (AlbumCoverHolder) convertView.getTag();
		}
		AlbumItem album = albums.get(position);
		// The count leaves out the first entry of imageIds, the camera tile's 0, so ids [0, 12,
		// 15] show "name (2)".
		holder.caption.setText(album.name + " (" + (album.imageIds.size() - 1) + ")");
		// The cover is the first real image, at index 1, so an album holding only the camera entry
		// loads no cover.
		if (album.imageIds.size() > 1) {
			activity.imageLoader.loadImage(activity, "" + album.imageIds.get(1), holder.cover, null, 0, 0, null, 5);
		}
		// A new listener is set on each bind, so a reused row opens the album at its current
		// position.
		convertView.setOnClickListener(new AlbumPreviewClickListener(this, position));
		return convertView;
	}
}
