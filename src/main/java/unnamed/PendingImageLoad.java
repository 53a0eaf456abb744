package unnamed;

import android.content.Context;

/**
 * A RoundImageView download waiting for a free slot: its task and the task's arguments.
 */
final class PendingImageLoad {
	ImageDownloadTask task;
	Context context;
	String imageUrl;
	String tag;
	int width;
	int height;
	int loadMode;

	PendingImageLoad(ImageDownloadTask task, Context context, String imageUrl, String tag, int width, int height, int loadMode) {
		this.task = task;
		this.context = context;
		this.imageUrl = imageUrl;
		this.tag = tag;
		this.width = width;
		this.height = height;
		this.loadMode = loadMode;
	}
}
