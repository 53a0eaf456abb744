/*
 * Click handler that leaves the album screen without returning picks. It sets result code 50000
 * with an empty Intent, the same code the done button uses, and finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.view.WeShopAlbumView;

public final class AlbumCancelListener implements View.OnClickListener
{

    private WeShopAlbumView albumView = null;
    public AlbumCancelListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }
    public final void onClick(View paramView)
    {
      Intent localIntent = new Intent();
      WeShopAlbumView.getActivity(albumView).setResult(50000, localIntent);
      WeShopAlbumView.getActivity(albumView).finish();
    }
  }
