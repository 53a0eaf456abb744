package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Loads server images into image views in the background, showing the placeholder meanwhile.
 */
public final class ImageLoader {
	/**
	 * Loads url into view, scaled to width x height when both are set. Modes 4 and 5 take a
	 * media-store image id for url and show its thumbnail; the tag is the callers' own.
	 */
	public void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder,
			final int width, final int height, String tag, final int mode) {
		if (placeholder != null) view.setImageBitmap(placeholder);
		new Thread(new Runnable() {
			public void run() {
				try {
					Bitmap bitmap = mode == 4 || mode == 5
							? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null)
							: HttpClient.getBitmap(context, url);
					final Bitmap shown = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
					view.post(new Runnable() {
						public void run() {
							view.setImageBitmap(shown);
						}
					});
				} catch (Exception e) {
					ApiClient.logDebug("AppDebug", "image failed: " + url + " " + e);
				}
			}
		}).start();
	}

	/** The same without a placeholder. */
	public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int mode) {
		loadImage(context, url, view, null, width, height, tag, mode);
	}
}
