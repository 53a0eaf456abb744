package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a ModuleImageAdapter cell.
 */
final class ImageItemHolder {
	ImageView image;
	TextView title;

	ImageItemHolder(ModuleImageAdapter adapter, byte unused) {
	}
}
