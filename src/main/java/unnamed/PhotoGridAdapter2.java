package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2715364.view.WeShopAlbumView;

/**
 * Grid of the current album. Position 0 is always the camera tile, whatever id sits there, and the
 * other cells show the image with their id.
 */
public final class PhotoGridAdapter2
  extends BaseAdapter
{
    final WeShopAlbumView albumView;
    public PhotoGridAdapter2(WeShopAlbumView paramWeShopAlbumView)
    {
      this.albumView = paramWeShopAlbumView;
    }

    /**
     * Items are Integer image ids, and item ids are just positions.
     */
    public final Object getItem(int paramInt)
    {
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

    public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
    {
    	final int i = ((Integer)WeShopAlbumView.getAlbum(this.albumView).imageIds.get(paramInt)).intValue();
    	PhotoGridHolder localPO;
	    
    	// A view is reused only when its tag already holds a holder. Otherwise a new cell is
    	// inflated.
    	if ( (paramView == null) || (paramView.getTag() == null) )
	    {
	      localPO = new PhotoGridHolder(this);
	      LayoutInflater localLayoutInflater = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView));
	      paramView = localLayoutInflater.inflate(2130903156, null);
	      localPO.photo = ((ImageView)paramView.findViewById(2131296692));
	      // Cells are square, a quarter of screenWidth, so a width of 1080 gives 270 by 270.
	      localPO.photo.getLayoutParams().width = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
	      localPO.photo.getLayoutParams().height = (WeShopAlbumView.getActivity(this.albumView).screenWidth / 4);
	      localPO.checkMark = ((ImageView)paramView.findViewById(2131296693));
	      paramView.setTag(localPO);
	    }else
	    {
	    	localPO = (PhotoGridHolder)paramView.getTag();
	    }
    	
    	// A recycled cell's checkmark is hidden first, so the camera tile and a cell with id 0 show
    	// none.
    	localPO.checkMark.setVisibility(View.GONE);
    	if (paramInt != 0)
    	{
    		localPO.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
    		WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), i + "", localPO.photo, null, 0, 0, null, 5);
    		// A new listener on each bind, so the click uses this cell's current position and id.
    		localPO.photo.setOnClickListener(new PhotoToggleListener(this, localPO, paramInt, i));
    		if (i != 0)
    		{
    			// checkedStates is indexed by grid position and must stay as long as imageIds.
    			if ( ((Boolean)WeShopAlbumView.getAlbum(this.albumView).checkedStates.get(paramInt) ).booleanValue() ){
    				localPO.checkMark.setVisibility(View.VISIBLE);
    			}else{
    				localPO.checkMark.setVisibility(View.GONE);
    			}
    		}
    	}else{
	      // The first cell opens the camera
	      localPO.photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	      localPO.photo.setImageResource(2130837721);
	      localPO.photo.setOnClickListener(new CameraLaunchListener(this));
	    }
    	
    	return paramView;
    }
  }
