package unnamed;

import android.widget.ImageView;

/**
 * The views of one photo grid cell.
 */
final class PhotoGridHolder {
	ImageView photo;
	ImageView checkMark;

	PhotoGridHolder(AlbumPhotoGridAdapter adapter) {
	}
}
