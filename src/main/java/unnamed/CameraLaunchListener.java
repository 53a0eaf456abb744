/*
 * Click handler for the camera tile of the album grid. Below the selection limit, it prepares a
 * fixed camera.jpg under the app's external files directory, stores that path on the album view
 * and starts the camera with request code 50001. CameraResultListener later reads the path back.
 * If storage is not mounted it shows a dialog, and at the limit it plays the limit animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2715364.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraLaunchListener
  implements View.OnClickListener
{

      private AlbumPhotoGridAdapter adapter = null;
      CameraLaunchListener(AlbumPhotoGridAdapter adapter)
      {
        this.adapter = adapter;
      }

      public final void onClick(View paramView)
      {
        // The shown count is size() - 1, so size() < 10 allows a capture while at most 8 photos
        // are shown; a list of 10 entries shows 9/9 and blocks the capture.
        if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() < 10)
        {
          String str = Environment.getExternalStorageState();
          // Any state other than Environment.MEDIA_MOUNTED is shown after the message
          // text.
          if (str.equals(Environment.MEDIA_MOUNTED))
          {
            // The path is rebuilt on every click as <external
            // root>/Android/data/<package>/files/camera.jpg, so each capture writes over the same
            // file.
            WeShopAlbumView.setCameraPath(adapter.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.albumView).getPackageName() + "/files/camera.jpg");
            File localFile = new File(WeShopAlbumView.getCameraPath(this.adapter.albumView));
            try
            {
              // The parent directories and an empty file are created only when the file is
              // missing. A failure is logged, and the camera is still started.
              if (!localFile.exists())
              {
                localFile.getParentFile().mkdirs();
                localFile.createNewFile();
              }
            }
            catch (IOException localIOException)
            {
              ApiClient.logError("ZhuiDebug", "Could not create file.", localIOException);
            }
            ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(this.adapter.albumView));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // MediaStore.EXTRA_OUTPUT makes the camera write the full image to
            // this file. Request code 50001 must match CameraResultListener.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(localFile));
            WeShopAlbumView.getActivity(this.adapter.albumView).startActivityForResult(intent, 50001);
          }
          else
          {
            new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.albumView)).setMessage(WeShopAlbumView.getActivity(this.adapter.albumView).getString(2131165369) + str).setCancelable(true).create().show();
          }
        }
        else
        {
            WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
        }
      }
    }
