/*
 * View holder for one album cover row, with a cover image and a caption; the constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder
  {
    ImageView cover;
    TextView caption;

    AlbumCoverHolder(WeShopAlbumCoverView coverView)
    {
    }
  }
