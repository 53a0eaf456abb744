package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2715364.view.WeShopAlbumCoverView;
import cn.zhui.client2715364.view.WeShopAlbumView;

/**
 * Opens one album from the cover list by replacing the activity's content with an album grid.
 */
final class AlbumPreviewClickListener implements View.OnClickListener
{
    private AlbumPreviewContext holder;
    private int position;

    AlbumPreviewClickListener(AlbumPreviewContext paramPJ, int paramInt)
    {
      this.holder = paramPJ;
      this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
      this.holder.activity.contentLayout.removeAllViews();
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
      WeShopAlbumView localWeShopAlbumView = new WeShopAlbumView(this.holder.activity);
      localWeShopAlbumView.setLayoutParams(localLayoutParams);
      // position indexes holder.albums, and the picks from the cover view are handed to the new
      // grid.
      localWeShopAlbumView.bindAlbum(this.holder.activity, (AlbumItem)this.holder.albums.get(this.position), WeShopAlbumCoverView.getSelectedPics(this.holder.coverView));
      this.holder.activity.contentLayout.addView(localWeShopAlbumView);
    }
  }
