/*
 * Shows a full-screen album on the shared base screen: image size is set to the whole display, and
 * the activity hands itself to AlbumLayout as its content. The static accessors let code outside
 * the class read and replace the private picture list, gallery, page number view and adapter.
 */
package cn.zhui.client2715364;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/**
 * Shows the images of its Intent's "piclist" extra full screen, one at a time, with the page
 * number.
 */
public class AlbumActivity extends BaseActivity {
	public int imageWidth;
	public int imageHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView pageNumView;
	private AlbumAdapter albumAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads screenWidth and screenHeight, which BaseActivity.onCreate fills in, so these lines
		// must stay after the super call.
		imageWidth = screenWidth;
		imageHeight = screenHeight;
		showContent(new AlbumLayout(this, this));
	}

	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setPageNumView(AlbumActivity activity, TextView pageNumView) {
		activity.pageNumView = pageNumView;
	}

	public static TextView getPageNumView(AlbumActivity activity) {
		return activity.pageNumView;
	}

	public static void setAlbumAdapter(AlbumActivity activity, AlbumAdapter albumAdapter) {
		activity.albumAdapter = albumAdapter;
	}

	public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.albumAdapter;
	}
}
