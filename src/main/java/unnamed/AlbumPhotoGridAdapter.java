/*
 * Grid adapter for the photos of one album. Each cell takes an image id from the album's imageIds
 * list and shows a checkmark from the parallel checkedStates list. Cell 0 is a camera tile whose
 * click starts a capture through CameraLaunchListener. Every other cell loads its image by id and
 * toggles selection through PhotoToggleListener. Cells are recycled through a PhotoGridHolder
 * stored as the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2715364.view.WeShopAlbumView;

public final class AlbumPhotoGridAdapter
  extends BaseAdapter
{
    final WeShopAlbumView albumView;
    public AlbumPhotoGridAdapter(WeShopAlbumView albumView)
    {
      this.albumView = albumView;
    }

    public final Object getItem(int paramInt)
    {
      // The count and items are read from the album view's current album on each call, so
      // replacing that album and notifying the adapter changes the whole grid.
      return WeShopAlbumView.getAlbum(this.albumView).imageIds.get(paramInt);
    }

    public final int getCount()
    {
      return WeShopAlbumView.getAlbum(this.albumView).imageIds.size();
    }

    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    public final View getView(final int position, View paramView, ViewGroup paramViewGroup)
    {
    	// imageIds needs an entry at index 0 as well, because the id is read and unboxed before
    	// the camera case is chosen.
    	final int imageId = ((Integer)WeShopAlbumView.getAlbum(this.albumView).imageIds.get(position)).intValue();
    	PhotoGridHolder holder;
	    
    	// A view without a tag is inflated afresh, so the holder tag is what marks a cell as
    	// reusable.
    	if ( (paramView == null) || (paramView.getTag() == null) )
	    {
	      holder = new PhotoGridHolder(this);
	      LayoutInflater localLayoutInflater = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView));
	      paramView = localLayoutInflater.inflate(2130903156, null);
	      holder.photo = ((ImageView)paramView.findViewById(2131296692));
	      // Width and height both use screenWidth / 4, so on a 1080-pixel screen each photo is 270
	      // by 270 pixels.
	      holder.photo.getLayoutParams().width = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
	      holder.photo.getLayoutParams().height = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
	      holder.checkMark = ((ImageView)paramView.findViewById(2131296693));
	      paramView.setTag(holder);
	    }else
	    {
	    	holder = (PhotoGridHolder)paramView.getTag();
	    }
    	
    	// A recycled cell's checkmark is hidden first, so the camera tile and a cell with id 0 show
    	// none.
    	holder.checkMark.setVisibility(View.GONE);
    	if (position != 0)
    	{
    		holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
    		WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), imageId + "", holder.photo, null, 0, 0, null, 5);
    		// A new listener is attached on every bind, so a recycled cell never keeps the
    		// position and id of its previous photo.
    		holder.photo.setOnClickListener(new PhotoToggleListener(this, holder, position, imageId));
    		// checkedStates is read only for a nonzero id and is indexed by the same position as
    		// imageIds.
    		if (imageId != 0)
    		{
    			if ( ((Boolean)WeShopAlbumView.getAlbum(this.albumView).checkedStates.get(position) ).booleanValue() ){
    				holder.checkMark.setVisibility(View.VISIBLE);
    			}else{
    				holder.checkMark.setVisibility(View.GONE);
    			}
    		}
    	}else{
	      // The first cell opens the camera
	      holder.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	      holder.photo.setImageResource(2130837721);
	      holder.photo.setOnClickListener(new CameraLaunchListener(this));
	    }
    	
    	return paramView;
    }
  }
