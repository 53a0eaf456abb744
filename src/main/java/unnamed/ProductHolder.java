package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a product cell of the gallery.
 */
final class ProductHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	ProductHolder(GalleryItemAdapter adapter, byte unused) {
	}
}
