/*
 * Toggles one grid photo in and out of the selection, with the cell's checkmark visibility
 * choosing the direction. Selecting is refused with the limit animation once the list holds 10
 * entries. Otherwise the mark animates in, checkedStates is set, and a SelectedPhoto is added to
 * the front of the list. In both directions the count text and the stored count end at size() - 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopAlbumView;

final class PhotoToggleListener
  implements View.OnClickListener
{
      private AlbumPhotoGridAdapter adapter = null;
      private PhotoGridHolder holder = null;
      private int position = 0;

      private int photoId = 0;
      PhotoToggleListener(AlbumPhotoGridAdapter adapter, PhotoGridHolder holder, int position, int photoId)
      {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.photoId = photoId;
      }

      public final void onClick(View paramView)
      {
        // 8 is View.GONE and 4 is View.INVISIBLE, so a mark hidden in either way counts as
        // unselected.
        if ((this.holder.checkMark.getVisibility() == 8) || (this.holder.checkMark.getVisibility() == 4))
        {
          // With 10 entries the count text already reads 9/9, so this is the cap shared with
          // CameraLaunchListener.
          if (WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() >= 10)
          {
              WeShopAlbumView.getLimitView(this.adapter.albumView).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.albumView));
          }
          else
          {
            this.holder.checkMark.setVisibility(0);
            this.holder.checkMark.startAnimation(WeShopAlbumView.getCheckAnimation(this.adapter.albumView));
            WeShopAlbumView.getAlbum(this.adapter.albumView).checkedStates.set(this.position, true);
            SelectedPhoto localSelectedPhoto = new SelectedPhoto();
            localSelectedPhoto.id = ("" + this.photoId);
            localSelectedPhoto.type = 1;
            localSelectedPhoto.status = 0;
            WeShopAlbumView.getSelectedPics(this.adapter.albumView).add(0, localSelectedPhoto);
            WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
          }
        }
        else
        {
          this.holder.checkMark.setVisibility(8);
          WeShopAlbumView.getAlbum(this.adapter.albumView).checkedStates.set(this.position, false);
          // Indexes 0 to size() - 2 are searched, and only the first entry whose id matches is
          // removed; with 4 entries, indexes 0 to 2 are checked.
          for (int i = 0; ; i++)
          {
            if (i >= -1 + WeShopAlbumView.getSelectedPics(this.adapter.albumView).size())
              break;
            if (((SelectedPhoto)WeShopAlbumView.getSelectedPics(this.adapter.albumView).get(i)).id.equals("" + this.photoId))
            {
              WeShopAlbumView.getSelectedPics(this.adapter.albumView).remove(i);
              break;
            }
          }
          WeShopAlbumView.getSelectedAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1 + "/9");
        WeShopAlbumView.setSelectedCount(this.adapter.albumView, WeShopAlbumView.getSelectedPics(this.adapter.albumView).size() - 1);
      }
    }
