/*
 * Drives a photo picker and a photo viewer under Robolectric against an in-memory media store.
 * Photos is registered as the store's provider before each test. The setup seeds one "Work" row
 * and ten "Holiday" rows, binds album covers to the shared picks list and clicks the first cover,
 * so every test starts in the Holiday album's grid. In that grid, position 0 is the camera cell,
 * so photo taps start at 1. The tests then check the counter, checkmarks, the selected strip,
 * camera results and what done hands back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2715364.AlbumActivity;
import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopAlbumCoverView;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	/** The device's media store, as the host gives it: photos in buckets, and saved shots. */
	public static class Photos extends ContentProvider {
		/**
		 * Static so every provider instance and every test sees the same rows; each row is id,
		 * bucket id, bucket name, and the setup clears it before reseeding.
		 */
		static final List<Object[]> rows = new ArrayList<Object[]>();

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Rows are read from last to first, so the newest comes first: with the setup rows,
			// the Holiday ids come out as 10 down to 1, then Work's 11, which puts Holiday at the
			// first cover and id 10 at grid position 1.
			for (int i = rows.size() - 1; i >= 0; i--) {
				// Null args returns every row, otherwise only rows whose bucket id equals args[0];
				// copyOf truncates or pads the row to the projection's width, and padded columns
				// are null.
				if (args == null || args[0].equals(rows.get(i)[1])) cursor.addRow(java.util.Arrays.copyOf(rows.get(i), projection.length));
			}
			return cursor;
		}

		public Uri insert(Uri uri, ContentValues values) {
			// Each insert appends a camera row whose id is 100 plus the row count before it; after
			// the eleven setup rows, the first shot gets 111.
			rows.add(new Object[] { 100 + rows.size(), "camera", "Camera" });
			// The id is recomputed after the add, so it matches the row just stored.
			return ContentUris.withAppendedId(uri, 100 + rows.size() - 1);
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Whatever the uri, the file is its last path segment in the cache dir, created if
			// missing and opened read-write.
			return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
					ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
		}

		/**
		 * Update claims one row and delete none, and neither touches rows.
		 */
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}
	}

	private BaseActivity activity;
	/**
	 * Shared with the cover view through bindCovers; the setup puts one SelectedPhoto in it first,
	 * which is why the list still holds one entry after a photo is unpicked.
	 */
	private ArrayList<SelectedPhoto> picks = new ArrayList<SelectedPhoto>();

	@Before
	public void openPicker() {
		// Without the clear, rows from earlier tests would add to this test's buckets and shift
		// the ids.
		Photos.rows.clear();
		Photos.rows.add(new Object[] { 11, "b2", "Work" });
		for (int i = 1; i <= 10; i++) Photos.rows.add(new Object[] { i, "b1", "Holiday" });
		// Registered before the activity is built, so its media queries already reach Photos.
		Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		picks.add(new SelectedPhoto());
		WeShopAlbumCoverView covers = new WeShopAlbumCoverView(activity);
		covers.bindCovers(activity, picks);
		activity.contentLayout.addView(covers);
		// Lets the covers' posted loading run before their children are counted.
		ShadowLooper.idleMainLooper();
		// Two covers for the two buckets; the Holiday cover's label is its name and its photo
		// count.
		assertEquals(2, covers.getChildCount());
		assertEquals("Holiday (10)", ((TextView) ((android.view.ViewGroup) covers.getChildAt(0)).getChildAt(1)).getText().toString());
		// Opening the first cover puts the Holiday grid into the activity, which every grid helper
		// below looks up.
		covers.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}

	private GridView grid() {
		return (GridView) activity.findViewById(R.id.album_grid);
	}

	private String count() {
		return ((TextView) activity.findViewById(R.id.album_count)).getText().toString();
	}

	private void tap(int position) {
		// The click goes to the cell's photo view, not to the cell itself.
		grid().getChildAt(position).findViewById(R.id.photo).performClick();
	}

	private boolean checked(int position) {
		// A pick is read from whether the cell's check mark is visible.
		return grid().getChildAt(position).findViewById(R.id.photo_check).getVisibility() == android.view.View.VISIBLE;
	}

	@Test
	public void albumViewerShowsImagesAndSwipes() {
		// The page label is the selected index plus one over the path count: "1/3" at first, "3/3"
		// once index 2 is selected.
		Intent intent = new Intent().putExtra("piclist", new String[] { "/a.jpg", "/b.jpg", "/c.jpg" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		TextView page = (TextView) album.findViewById(R.id.albums_currentpage_num);
		assertEquals("1/3", page.getText().toString());
		Gallery gallery = (Gallery) album.findViewById(R.id.albums_element_gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		gallery.setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals("3/3", page.getText().toString());
	}

	@Test
	public void albumViewerShowsAnEmptyPathAsAnEmptyPage() {
		// An empty path must still yield a page with an image view instead of failing.
		Intent intent = new Intent().putExtra("piclist", new String[] { "", "/b.jpg" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();
		Gallery gallery = (Gallery) album.findViewById(R.id.albums_element_gallery);
		assertTrue(gallery.getSelectedView().findViewById(R.id.albums_element_image) != null);
	}

	@Test
	public void pickingCountsUpAndStopsAtNine() {
		// Ten taps at positions 1 to 10 stop the counter at 9: the ninth stays checked and the
		// tenth is refused.
		assertEquals("0/9", count());
		for (int i = 1; i <= 10; i++) tap(i);
		assertEquals("9/9", count());
		assertTrue(checked(9));
		assertFalse(checked(10));
		// Untapping a picked photo lowers the count and clears its check.
		tap(9);
		assertEquals("8/9", count());
		assertFalse(checked(9));
	}

	@Test
	public void unpickingFromTheStripClearsTheGrid() {
		// The picked photo appears as the first cell of the selected strip; clicking it there must
		// unpick it in the grid as well.
		tap(3);
		GridView strip = (GridView) activity.findViewById(R.id.album_selected);
		ShadowLooper.idleMainLooper();
		strip.getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("0/9", count());
		assertFalse(checked(3));
		assertEquals(1, picks.size());
	}

	@Test
	public void cameraShotIsAddedToThePicks() throws Exception {
		// The camera flow here runs with external storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(0);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A real 40 by 30 JPEG is written to the output path, so the result handler has an image
		// to read.
		File shot = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		FileOutputStream out = new FileOutputStream(shot);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertEquals("1/9", count());
		// 111 is the id that Photos.insert gives the first shot after the eleven setup rows.
		assertEquals("111", picks.get(0).id);
	}

	@Test
	public void aCameraShotThatCannotBeReadEndsTheProgress() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(0);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// With the file deleted, the shot cannot be read: the progress dialog must close and
		// nothing may be picked.
		new File(((Uri) camera.getParcelableExtra("output")).getPath()).delete();
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0/9", count());
	}

	@Test
	public void aCheckedCellReusedForTheCameraShowsNoCheckmark() {
		tap(1);
		assertTrue(checked(1));
		// Passing a checked photo cell as the convert view for position 0 mimics list recycling;
		// the camera cell must hide that check.
		android.view.View camera = grid().getAdapter().getView(0, grid().getChildAt(1), grid());
		assertEquals(android.view.View.GONE, camera.findViewById(R.id.photo_check).getVisibility());
	}

	@Test
	public void doneReturnsThePicks() {
		tap(2);
		activity.findViewById(R.id.album_done).performClick();
		// Done finishes with result code 50000 and the picks under "SelectedPics".
		assertEquals(50000, shadowOf(activity).getResultCode());
		ArrayList<SelectedPhoto> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		// Grid position 2 holds id 9, the ids running 10, 9 and so on from position 1.
		assertEquals("9", returned.get(0).id);
		assertTrue(activity.isFinishing());
	}
}
