/*
 * Shows one album's photos in a grid, with a strip of picked photos and a count out of nine.
 * bindAlbum reloads the album's image ids from the media store, checks the ones already among the
 * picks, installs both adapters and registers the camera result listener on the activity. The
 * adapters and click listeners reach the picks, album, counter, animations, dialog and handler
 * through the static accessors. The picks list holds one trailing entry that both the count and
 * the matching loop skip.
 */
package cn.zhui.client2715364.view;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import unnamed.AlbumCancelListener;
import unnamed.AlbumCoverAddListener;
import unnamed.AlbumDoneListener;
import unnamed.AlbumItem;
import unnamed.CameraResultListener;
import unnamed.LoadingDialog;
import unnamed.AlbumPhotoGridAdapter;
import unnamed.SelectedPhoto;
import unnamed.SelectedPicAdapter;

/**
 * Picks up to nine photos of one device album, or takes one with the camera (the grid's first
 * cell). The picks list ends with one extra entry that is never shown.
 */
public class WeShopAlbumView extends LinearLayout {
	private final BaseActivity activity;
	private final TextView countText;
	private final View limitView;
	private final GridView grid;
	private final GridView selectedStrip;
	private final AlbumPhotoGridAdapter albumAdapter;
	private final SelectedPicAdapter selectedAdapter;
	/**
	 * Grows the checked mark from half to full size around its centre; its duration is set to 200
	 * ms below.
	 */
	private final Animation checkAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	/**
	 * Shifts horizontally from -10 to +10 pixels to shake the limit notice.
	 */
	private final Animation limitAnimation = new TranslateAnimation(-10, 10, 0, 0);
	private final Dialog progressDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ArrayList selectedPics;
	private AlbumItem album;
	private String cameraPath;
	private int selectedCount;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_album, this);
		countText = (TextView) findViewById(R.id.album_count);
		limitView = findViewById(R.id.album_limit);
		grid = (GridView) findViewById(R.id.album_grid);
		selectedStrip = (GridView) findViewById(R.id.album_selected);
		albumAdapter = new AlbumPhotoGridAdapter(this);
		selectedAdapter = new SelectedPicAdapter(this);
		checkAnimation.setDuration(200);
		limitAnimation.setDuration(100);
		// A repeat count of 3 plays the 100 ms shake four times in all.
		limitAnimation.setRepeatCount(3);
		progressDialog = LoadingDialog.create(activity);
		findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelListener(this));
		findViewById(R.id.album_covers).setOnClickListener(new AlbumCoverAddListener(this));
		findViewById(R.id.album_done).setOnClickListener(new AlbumDoneListener(this));
	}

	/** Shows the album's photos, the given ones picked. */
	public void bindAlbum(BaseActivity activity, AlbumItem item, ArrayList picks) {
		selectedPics = picks;
		// A fresh load each time, so check states from an earlier album are not carried over.
		album = loadAlbum(this, item.bucketId);
		syncSelection(this, album, picks);
		grid.setAdapter(albumAdapter);
		selectedStrip.setAdapter(selectedAdapter);
		// The trailing entry is not counted: two picks plus the trailing entry give size 3, a
		// count of 2 and the text "2/9". A list without the trailing entry would give -1.
		selectedCount = picks.size() - 1;
		countText.setText(selectedCount + "/9");
		activity.setTitleText(item.name, null);
		// Replaces whatever result listener the activity had, so camera returns reach this view.
		activity.setActivityResultListener(new CameraResultListener(this));
	}

	/** The album's photo ids from the media store, newest first, after the camera tile's 0. */
	public static AlbumItem loadAlbum(WeShopAlbumView view, String bucketId) {
		AlbumItem album = new AlbumItem();
		album.bucketId = bucketId;
		// Index 0 is the camera tile with id 0; checkedStates stays parallel to imageIds, index
		// for index.
		album.imageIds.add(0);
		album.checkedStates.add(false);
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.BUCKET_ID + "=?",
				new String[] { bucketId }, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				album.imageIds.add(cursor.getInt(0));
				album.checkedStates.add(false);
			}
			cursor.close();
		}
		return album;
	}

	/** Checks the album's photos that are among the picks, and redraws the grid. */
	public static void syncSelection(WeShopAlbumView view, AlbumItem album, ArrayList picks) {
		// i starts at 1 to skip the camera tile, and j stops before the trailing pick. The work is
		// photos times picks.
		for (int i = 1; i < album.imageIds.size(); i++) {
			boolean picked = false;
			for (int j = 0; j < picks.size() - 1; j++) {
				SelectedPhoto photo = (SelectedPhoto) picks.get(j);
				// Only type 1 picks are compared; the string id is matched against the decimal
				// image id, so id "42" matches imageIds value 42. The |= keeps a match once one is
				// found.
				picked |= photo.type == 1 && photo.id.equals("" + album.imageIds.get(i));
			}
			album.checkedStates.set(i, picked);
		}
		// The adapter reads checkedStates, so the grid must be told to redraw.
		view.albumAdapter.notifyDataSetChanged();
	}

	/** Reads at most limit bytes of the stream. */
	public static byte[] readStream(WeShopAlbumView view, InputStream in, int limit) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		// Each read asks for at most the bytes still allowed, so the output never exceeds limit.
		// With a limit of 10000, the first read takes up to 8192 bytes and the next at most 1808.
		// The loop also stops at end of stream or on a read of 0.
		while (out.size() < limit && (read = in.read(buffer, 0, Math.min(buffer.length, limit - out.size()))) > 0) {
			out.write(buffer, 0, read);
		}
		// Closes the caller's stream before returning the bytes.
		in.close();
		return out.toByteArray();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static View getLimitView(WeShopAlbumView view) {
		return view.limitView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView view) {
		return view.checkAnimation;
	}

	public static Dialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopAlbumView view) {
		return view.handler;
	}

	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static BaseAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static BaseAdapter getAlbumAdapter(WeShopAlbumView view) {
		return view.albumAdapter;
	}

	public static AlbumItem getAlbum(WeShopAlbumView view) {
		return view.album;
	}

	public static void setAlbum(WeShopAlbumView view, AlbumItem album) {
		view.album = album;
	}

	public static String getAlbumSource(WeShopAlbumView view) {
		// Null album before bindAlbum makes this throw.
		return view.album.bucketId;
	}
}
