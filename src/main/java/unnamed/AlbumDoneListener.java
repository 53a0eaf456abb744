/*
 * Click handler that ends the album screen and returns the picked photos to the caller. The list
 * goes in the "SelectedPics" extra with result code 50000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.view.WeShopAlbumView;

public final class AlbumDoneListener implements View.OnClickListener
{
    private WeShopAlbumView albumView = null;
    public AlbumDoneListener(WeShopAlbumView albumView)
    {
        this.albumView = albumView;
    }

    public final void onClick(View paramView)
    {
      Intent localIntent = new Intent();
      // putParcelableArrayListExtra needs an ArrayList of Parcelable entries, so the selected
      // list's element type must stay Parcelable.
      localIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(this.albumView));
      WeShopAlbumView.getActivity(this.albumView).setResult(50000, localIntent);
      WeShopAlbumView.getActivity(this.albumView).finish();
    }
  }
