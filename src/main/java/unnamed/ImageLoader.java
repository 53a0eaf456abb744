package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import cn.zhui.client2715364.component.RoundImageView;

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
		if (view instanceof RoundImageView) {
			loadRound(context, url, (RoundImageView) view, tag, width, height, mode);
			return;
		}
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

	// RoundImageView downloads: cached by URL, at most MAX_RUNNING at a time, the rest queued.

	private static final int MAX_RUNNING = 3;
	private static final Map<RoundImageView, ImageDownloadTask> tasks = new WeakHashMap<RoundImageView, ImageDownloadTask>();
	final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	final List<PendingImageLoad> pending = new ArrayList<PendingImageLoad>();
	Context context;
	private final List<ImageDownloadTask> started = new ArrayList<ImageDownloadTask>();

	/** The download last bound to the view. */
	static ImageDownloadTask getTask(RoundImageView view) {
		return tasks.get(view);
	}

	private void loadRound(Context context, String url, RoundImageView view, String tag, int width, int height, int mode) {
		this.context = context.getApplicationContext();
		synchronized (cache) {
			if (cache.containsKey(url)) {
				tasks.remove(view);
				view.setImageBitmap(cache.get(url));
				return;
			}
		}
		ImageDownloadTask task = new ImageDownloadTask(this, view);
		tasks.put(view, task);
		for (int i = started.size() - 1; i >= 0; i--) if (started.get(i).getStatus() == AsyncTask.Status.FINISHED) started.remove(i);
		if (started.size() >= MAX_RUNNING) {
			pending.add(new PendingImageLoad(task, context, url, tag, width, height, mode));
			return;
		}
		started.add(task);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { context, url, tag, width, height, mode });
	}
}
