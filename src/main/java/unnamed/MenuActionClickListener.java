/*
 * Menu row handler that forwards a tap to the menu bar's listener through onMenuAction. It does
 * nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.BaseMenuBar;

final class MenuActionClickListener
	implements android.view.View.OnClickListener
{
	private MenuAdapter adapter;

	MenuActionClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		if(BaseMenuBar.getMenuListener(adapter.menuBar) != null)
			BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
	}
}
