package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture cell of the gallery.
 */
final class CarouselHolder {
	ImageView image;
	TextView title;
	TextView description;

	CarouselHolder(GalleryItemAdapter adapter, byte unused) {
	}
}
