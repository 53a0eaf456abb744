/*
 * Imports the photo that the camera wrote to the album view's camera path and adds it to the
 * selection. It reads the file through the content resolver, decodes a downsampled bitmap, inserts
 * the bitmap into the MediaStore images, and takes the new row id from the returned URI. It then
 * updates the selection, the count and the album. The progress dialog is dismissed both after
 * success and after an exception in the import.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client2715364.view.WeShopAlbumView;

import java.io.File;

final class CapturedPhotoTask
  implements Runnable
{

      private CameraResultListener listener = null;
      CapturedPhotoTask(CameraResultListener listener)
        {
          this.listener = listener;
        }
        public final void run()
        {
          Uri localUri = null;
          try
          {
            // Only this step is guarded here. A failure shows a toast and leaves localUri null,
            // which skips the whole import below.
            localUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(this.listener.albumView)));
          }
          catch (Exception localException1)
          {
            Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), localException1.getMessage(), Toast.LENGTH_LONG).show();
            localException1.printStackTrace();
          }
          if (localUri != null)
          {
            try
            {
              ContentResolver localContentResolver = WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver();
              byte[] arrayOfByte = WeShopAlbumView.readStream(this.listener.albumView, localContentResolver.openInputStream(Uri.parse(localUri.toString())), 3500000);
              // Downsample the captured photo depending on its size
              BitmapFactory.Options localOptions = new BitmapFactory.Options();
              // 8388608 bytes is 8 MiB. A larger file decodes at one third of each side and a
              // smaller one at one half; for example, a 3 MB file gets inSampleSize 2.
              if (arrayOfByte.length > 8388608){
            	  localOptions.inSampleSize = 3;
              } else if (arrayOfByte.length < 8388608){
            	  localOptions.inSampleSize = 2;
              } else if (arrayOfByte.length < 4194304){
            	  localOptions.inSampleSize = 1;
              }
              
              Bitmap localBitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length, localOptions);
              String str = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(this.listener.albumView).getContentResolver(), localBitmap, "", "")).getPath();
              localUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + str);
              WeShopAlbumView.getActivity(this.listener.albumView).sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, localUri));
              // parseId reads the trailing numeric segment, so the new MediaStore row id becomes
              // the SelectedPhoto's id.
              String strId = String.valueOf(ContentUris.parseId(localUri));
              localBitmap.recycle();
              SelectedPhoto localSelectedPhoto = new SelectedPhoto();
              localSelectedPhoto.id = strId;
              localSelectedPhoto.type = 1;
              localSelectedPhoto.status = 0;
              // Index 0 puts the captured photo first, as PhotoToggleListener does for picks made
              // in the grid.
              WeShopAlbumView.getSelectedPics(this.listener.albumView).add(0, localSelectedPhoto);
              // The stored count is size() - 1, the same number the count text shows; for example,
              // 4 entries show 3/9.
              WeShopAlbumView.setSelectedCount(this.listener.albumView, WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1);
              WeShopAlbumView.getCountText(this.listener.albumView).setText(WeShopAlbumView.getSelectedPics(this.listener.albumView).size() - 1 + "/9");
              WeShopAlbumView.getSelectedAdapter(this.listener.albumView).notifyDataSetChanged();
              // The album is reloaded from its source so it includes the inserted image, and then
              // syncSelection receives the new album together with the selected list.
              WeShopAlbumView.setAlbum(this.listener.albumView, WeShopAlbumView.loadAlbum(this.listener.albumView, WeShopAlbumView.getAlbumSource(this.listener.albumView)));
              WeShopAlbumView.syncSelection(this.listener.albumView, WeShopAlbumView.getAlbum(this.listener.albumView), WeShopAlbumView.getSelectedPics(this.listener.albumView));
              WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
              return;
            }
            catch (Exception localException2)
            {
              WeShopAlbumView.getProgressDialog(this.listener.albumView).dismiss();
              Toast.makeText(WeShopAlbumView.getActivity(this.listener.albumView), localException2.getMessage(), Toast.LENGTH_LONG).show();
              return;
            }
          }
        }
      }
