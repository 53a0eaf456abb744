/*
 * Downloads the image at url off the UI thread, writes it as a PNG into the app's external
 * pictures folder, then offers a chooser to open the file in another app; any failure in the
 * background step shows a network-error toast instead.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2715364.ImageViewerActivity;
import cn.zhui.client2715364.R;

/**
 * Saves the viewed image to the pictures folder and opens it outside the app.
 */
public final class ImageSaveTask extends AsyncTask<Void, Void, File> {
	private ImageViewerActivity activity;
	private String url;

	public ImageSaveTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected File doInBackground(Void... params) {
		try {
			Bitmap bitmap = HttpClient.getBitmap(activity, url);
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DensityUtil.md5(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			// A null result tells onPostExecute that the download or the write failed.
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		if (file == null) {
			Toast.makeText(activity, R.string.NetError, Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "image/*");
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ActionOpenExternalTitle)));
	}
}
