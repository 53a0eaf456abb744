/*
 * Removes one entry from the picked-photo strip when it is tapped. For a type 1 photo, it first
 * clears checkedStates for every album image whose id, as a string, equals the entry's id, and
 * then refreshes the album grid. It then removes the entry and sets the stored count and the count
 * text from the strip adapter's getCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopAlbumView;

final class SelectedPicRemoveListener
  implements View.OnClickListener
{

      private SelectedPicAdapter adapter;
      private int position;
      SelectedPicRemoveListener(SelectedPicAdapter selectAdapter, int pos)
      {
        this.adapter = selectAdapter;
        this.position = pos;
      }

      public final void onClick(View paramView)
      {
        if (((SelectedPhoto)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).type == 1)
        {
          // Uncheck the matching photo in the album grid
          for (int i = 0; i < WeShopAlbumView.getAlbum(this.adapter.albumView).imageIds.size(); i++)
          {
        	  if ((WeShopAlbumView.getAlbum(this.adapter.albumView).imageIds.get(i) + "").equals(((SelectedPhoto)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(this.position)).id))
          	{
        		  WeShopAlbumView.getAlbum(this.adapter.albumView).checkedStates.set(i, false);
          	}
          }
          WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        // Removal happens after the lookup, because the loop above reads the entry at this
        // position.
        WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(this.position);
        // getCount is size() - 1 after the removal; for example, 5 entries drop to 4 and the text
        // shows 3/9.
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, this.adapter.getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
        WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
      }
    }
