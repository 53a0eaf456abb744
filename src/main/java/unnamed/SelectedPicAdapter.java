/*
 * Adapter for the strip of picked photos. It reports size() - 1 cells, so the final entry of the
 * selected list gets no cell. Each cell loads type 1 photos by id through the activity's image
 * loader, and a tap removes that entry through SelectedPicRemoveListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2715364.view.WeShopAlbumView;

public final class SelectedPicAdapter
  extends BaseAdapter
{
    final WeShopAlbumView albumView;
    public SelectedPicAdapter(WeShopAlbumView paramWeShopAlbumView)
    {
      albumView = paramWeShopAlbumView;
    }

    public final Object getItem(int paramInt)
    {
      return WeShopAlbumView.getSelectedPics(this.albumView).get(paramInt);
    }

    public final int getCount()
    {
      // With 4 entries the strip shows 3 cells, the same number the count text shows.
      return WeShopAlbumView.getSelectedPics(albumView).size() - 1;
    }

    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      SelectedPhoto localSelectedPhoto = (SelectedPhoto)WeShopAlbumView.getSelectedPics(albumView).get(paramInt);
      if (localSelectedPhoto != null)
      {
        ImageView image;
        // The ImageView itself is the tag, so a recycled view skips findViewById.
        if ((paramView == null) || (paramView.getTag() == null))
        {
          LayoutInflater localLayoutInflater = LayoutInflater.from(WeShopAlbumView.getActivity(albumView));
          paramView = localLayoutInflater.inflate(2130903198, null);
          image = (ImageView)paramView.findViewById(2131296354);
          paramView.setTag(image);
        }
        else
        {
          image = (ImageView)paramView.getTag();
        }

        // Only type 1 entries load an image here.
        if (localSelectedPhoto.type == 1)
          WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + localSelectedPhoto.id, image, null, 0, 0, null, 5);
        // A fresh listener on every bind keeps the tap tied to the current position.
        paramView.setOnClickListener(new SelectedPicRemoveListener(this, paramInt));
      }
      return paramView;

    }
  }
