/*
 * Loads an icon image off the main thread and shows it in an ImageView. The URL is first looked up
 * in a private file cache keyed by its MD5 hash. On a miss, the image is downloaded, scaled to 60%
 * of the screen width and saved as PNG. When done, it sets the bitmap, may attach the click
 * handler, flags the icon as loaded and counts down the shared latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2715364.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap> {
	final HtmlModeActivity activity;

	private Context context;
	private ImageView imageView;
	ArrayList<ActionItem> items;

	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList<ActionItem> items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return this.loadBitmap(params);
	}

	// Loads the icon from the local cache or downloads, scales and caches it.
	private Bitmap loadBitmap(String... params) {
		Bitmap bitmap = null;
		try {
			String url = params[0];
			String icoKey = "ZHUI_ICONCACHE_" + DensityUtil.md5(url) + ".png";
			if (this.activity.getFileStreamPath(icoKey).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(icoKey).getAbsolutePath());
			} else {
				Bitmap b = HttpClient.getBitmap(this.context, url);
				int height = b.getHeight();
				int width = b.getWidth();
				// The width becomes 60% of the display width and the height keeps the aspect
				// ratio; for example, a 1080-wide screen gives 648, so a 400x200 image becomes
				// 648x324.
				int target = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				bitmap = Bitmap.createScaledBitmap(b, target, (height * target) / width, true);
				b.recycle();
				FileOutputStream fOut = this.activity.openFileOutput(icoKey, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
				fOut.close();
			}
		} catch (Exception e) {
			// Any failure here leaves bitmap null, unless only saving the cache file failed, in
			// which case the scaled bitmap is still returned.
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result != null) {
			this.imageView.setImageBitmap(result);
			// Only click mode 0 makes the icon tappable.
			if (this.activity.iconSettings.clickMode == 0)
				this.imageView.setOnClickListener(new IconClickListener(this));
			HtmlModeActivity.setIconLoaded(this.activity, true);
		}
		// The latch is counted down even when loading failed, so waiters are released in every
		// case.
		HtmlModeActivity.getIconLatch().countDown();
	}
}
