/*
 * Shows a preview: the image address is built from the Intent's SourceID with
 * ImageViewerActivity.getImageUrl, the bitmap is downloaded on the thread pool and set on the main
 * thread. A click goes to ImageDialogClickListener, and getSourceId exposes the id.
 */
package cn.zhui.client2715364;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.HttpClient;
import unnamed.ImageDialogClickListener;

/**
 * The preview of the image of the Intent's "SourceID"; a tap opens the full image.
 */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		final ImageView image = (ImageView) findViewById(R.id.preview_image);
		image.setOnClickListener(new ImageDialogClickListener(this));
		final String url = ImageViewerActivity.getImageUrl(this, sourceId);
		new AsyncTask<Void, Void, Bitmap>() {
			protected Bitmap doInBackground(Void... params) {
				try {
					// A failed download is logged and yields null, which leaves the image view
					// empty.
					return HttpClient.getBitmap(ImageViewDialogActivity.this, url);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) image.setImageBitmap(bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
