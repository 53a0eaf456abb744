/*
 * Gives a Menu to a ContentShowView and reloads it, passing true when originalUrl is non-empty;
 * originalUrl must not be null.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2715364.view.ContentShowView;

public class MenuHolder {

	public final ContentShowView contentView;

	public MenuHolder(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	public void applyMenu(final Menu menu) {
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.originalUrl.equals(""));
	}
}
