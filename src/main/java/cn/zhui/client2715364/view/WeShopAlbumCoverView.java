/*
 * Lists the device's photo albums. bindCovers queries the media store for every external image,
 * newest added first, and groups the rows by bucket id into AlbumItems. A LinkedHashMap keeps them
 * in first-seen order, so albums are ordered by their newest photo. The picks passed in are stored
 * and exposed through getSelectedPics.
 */
package cn.zhui.client2715364.view;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cn.zhui.client2715364.BaseActivity;
import unnamed.AlbumItem;
import unnamed.AlbumCoverAdapter;

/**
 * The device's albums, newest photo first; a tap opens one in the photo picker with the picks so
 * far.
 */
public class WeShopAlbumCoverView extends ListView {
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
	}

	public void bindCovers(BaseActivity activity, ArrayList picks) {
		selectedPics = picks;
		LinkedHashMap<String, AlbumItem> albums = new LinkedHashMap<String, AlbumItem>();
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the map empty and gives an empty adapter.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 1 is BUCKET_ID, following the projection order _ID, BUCKET_ID,
				// BUCKET_DISPLAY_NAME.
				AlbumItem album = albums.get(cursor.getString(1));
				if (album == null) {
					album = new AlbumItem();
					album.bucketId = cursor.getString(1);
					album.name = cursor.getString(2);
					// Each new album starts with id 0 and an unchecked state at index 0, the same
					// leading slot that WeShopAlbumView.loadAlbum uses, so real photo ids start at
					// index 1.
					album.imageIds.add(0);
					album.checkedStates.add(false);
					albums.put(album.bucketId, album);
				}
				album.imageIds.add(cursor.getInt(0));
				album.checkedStates.add(false);
			}
			cursor.close();
		}
		setAdapter(new AlbumCoverAdapter(activity, new ArrayList<AlbumItem>(albums.values()), this));
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}
}
