/*
 * Activity result hook for the camera. Only a successful result for request code 50001 shows the
 * album view's progress dialog and posts CapturedPhotoTask to its handler to import the photo.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2715364.view.WeShopAlbumView;

public final class CameraResultListener
  implements ActivityResultListener
{
    final WeShopAlbumView albumView;
  public CameraResultListener(WeShopAlbumView paramWeShopAlbumView)
  {
      this.albumView = paramWeShopAlbumView;
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((resultCode == Activity.RESULT_OK) && (requestCode == 50001))
    {
      WeShopAlbumView.getProgressDialog(this.albumView).show();
      WeShopAlbumView.getHandler(this.albumView).post(new CapturedPhotoTask(this));
    }
  }
}
