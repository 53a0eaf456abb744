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
	int intArg1;
	int intArg2;
	int intArg3;

	PendingImageLoad(ImageDownloadTask task, Context context, String imageUrl, String tag, int intArg1, int intArg2, int intArg3) {
		this.task = task;
		this.context = context;
		this.imageUrl = imageUrl;
		this.tag = tag;
		this.intArg1 = intArg1;
		this.intArg2 = intArg2;
		this.intArg3 = intArg3;
	}
}
