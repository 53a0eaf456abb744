/*
 * Downloads a bitmap on AsyncTask's background thread through HttpClient.getBitmap and sets it as
 * the view's background in onPostExecute on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import android.app.Activity;

/**
 * Downloads a page's background image and sets it on the view.
 */
public final class BackgroundLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private Activity activity;
	private View view;
	private String url;

	public BackgroundLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	protected final Bitmap doInBackground(Object... params) {
		try {
			return HttpClient.getBitmap(activity, url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
