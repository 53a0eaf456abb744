package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of the image viewer's menu. */
final class ImageViewHolder {
	ImageView icon;
	TextView label;

	ImageViewHolder(ImageViewerMenuAdapter adapter) {
	}
}
