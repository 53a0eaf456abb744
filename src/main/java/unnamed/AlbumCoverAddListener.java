/*
 * Click handler that switches the activity's content area from the current album grid to the album
 * cover list, carrying over the photos picked so far.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2715364.view.WeShopAlbumCoverView;
import cn.zhui.client2715364.view.WeShopAlbumView;

public final class AlbumCoverAddListener implements View.OnClickListener
{

    private WeShopAlbumView albumView;

    public AlbumCoverAddListener(WeShopAlbumView albumView)
    {
      this.albumView = albumView;
    }

    public final void onClick(View paramView)
    {
      // The old content is cleared first, so the cover view becomes the only child of
      // contentLayout.
      WeShopAlbumView.getActivity(this.albumView).contentLayout.removeAllViews();
      // A width and height of -1 mean MATCH_PARENT, so the cover list fills the content area.
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
      WeShopAlbumCoverView localWeShopAlbumCoverView = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(this.albumView));
      localWeShopAlbumCoverView.setLayoutParams(localLayoutParams);
      localWeShopAlbumCoverView.bindCovers(WeShopAlbumView.getActivity(this.albumView), WeShopAlbumView.getSelectedPics(this.albumView));
      WeShopAlbumView.getActivity(this.albumView).contentLayout.addView(localWeShopAlbumCoverView);
      WeShopAlbumView.getActivity(this.albumView).setTitleText(WeShopAlbumView.getActivity(this.albumView).getString(2131165311), null);
    }
  }
