/*
 * Click handler for one album in the cover list. It replaces the activity's content with a new
 * album grid for the album at its stored position and passes along the photos already picked in
 * the cover view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2715364.view.WeShopAlbumCoverView;
import cn.zhui.client2715364.view.WeShopAlbumView;

final class AlbumPreviewClickListener implements View.OnClickListener
{
    private AlbumCoverAdapter adapter;
    private int position;

    AlbumPreviewClickListener(AlbumCoverAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    public final void onClick(View paramView)
    {
      // Clearing first leaves the new grid as the only child of the content area.
      this.adapter.activity.contentLayout.removeAllViews();
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -1);
      WeShopAlbumView localWeShopAlbumView = new WeShopAlbumView(this.adapter.activity);
      localWeShopAlbumView.setLayoutParams(localLayoutParams);
      // position indexes adapter.albums, and the picks from the cover view are handed to the new
      // grid.
      localWeShopAlbumView.bindAlbum(this.adapter.activity, (AlbumItem)this.adapter.albums.get(this.position), WeShopAlbumCoverView.getSelectedPics(this.adapter.coverView));
      this.adapter.activity.contentLayout.addView(localWeShopAlbumView);
    }
  }
