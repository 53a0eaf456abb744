package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product cell of the gallery.
 */
final class BannerHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	BannerHolder(GalleryAdapter2 adapter, byte unused) {
	}
}
