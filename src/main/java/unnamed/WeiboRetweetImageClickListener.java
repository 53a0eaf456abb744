/*
 * Opens the stored post's image in AlbumActivity on a tap. The intent is built from the binder's
 * activity and carries a one-element "piclist" array with that image's URL, then the activity
 * starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.AlbumActivity;

/**
 * Shows the post's image full screen.
 */
public final class WeiboRetweetImageClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	private WeiboDetailContent content;

	public WeiboRetweetImageClickListener(WeiboDetailBinder binder, WeiboDetailContent content) {
		this.binder = binder;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, AlbumActivity.class);
		intent.putExtra("piclist", new String[] { content.image.url });
		binder.activity.startActivity(intent);
	}
}
