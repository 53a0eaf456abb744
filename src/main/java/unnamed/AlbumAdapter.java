/*
 * Feeds a gallery one image element per path in the array it is given. Each image view is sized
 * and loaded at the width and height held by the album activity. A reused view's tag holds its
 * image view. An empty path always gets a freshly inflated, untagged element.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2715364.AlbumActivity;
import unnamed.R;

/**
 * 相册适配器
 */
public final class AlbumAdapter extends BaseAdapter{
	private AlbumActivity albumActivity;
	private Context context;
	private LayoutInflater inflater;
	private String[] paths;
	private ImageView imageView;
	
	public AlbumAdapter(AlbumActivity albumActivity, Context context, String[] paths) {
		super();
		this.albumActivity = albumActivity;
		this.context = context;
		this.paths = paths;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount(){
		// There is one element for each path, empty ones included.
		return paths.length;
	}
	
	@Override
	public final Object getItem(int position){
		return paths;
	}
	
	@Override
	public final long getItemId(int position){
		return 0;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		// A null entry would throw here, because equals is called on it; only the empty string is
		// treated as having no image.
		String path = paths[position];
		if(!path.equals("")){
			// A recycled view with no tag came from the empty-path branch, which never sets one,
			// so it is inflated again instead of being cast.
			if(convertView == null || convertView.getTag() == null){
				convertView = inflater.inflate(R.layout.activity_albums_element, null);
				imageView = (ImageView)convertView.findViewById(R.id.albums_element_image);
				convertView.setTag(imageView);
			} else{
				imageView = (ImageView)convertView.getTag();
			}
			// 设置相册的图片展现宽高
			imageView.getLayoutParams().width = albumActivity.imageWidth;
			imageView.getLayoutParams().height = albumActivity.imageHeight;
			// 加载图片
			albumActivity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, path, albumActivity.imageWidth, albumActivity.imageHeight), imageView, albumActivity.placeholderImage, albumActivity.imageWidth, albumActivity.imageHeight, null, 0);
		} else{
			// An empty path shows a new, empty element, never another item's image.
			convertView = inflater.inflate(R.layout.activity_albums_element, null);
		}
		return convertView;
	}
}
