package unnamed;

import android.view.View;

/**
 * Opens a photo of the grid: its default action, else its first.
 */
final class PhotoClickListener implements View.OnClickListener {
	private PhotoGridAdapter adapter;
	private ListItem photo;

	PhotoClickListener(PhotoGridAdapter adapter, ListItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	public final void onClick(View view) {
		if (photo.defaultAction() != null) ActionDispatcher.dispatch(adapter.activity, photo.defaultAction(), null);
	}
}
