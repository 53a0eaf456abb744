/*
 * Click handler that calls toggle on its BaseMenuBar whenever the bound view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.BaseMenuBar;

public final class MenuBarClickListener
	implements android.view.View.OnClickListener
{
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	public final void onClick(View view)
	{
		menuBar.toggle();
	}
}
