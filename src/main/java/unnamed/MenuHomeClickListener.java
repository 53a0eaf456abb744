/*
 * Home menu row handler: it toggles the menu bar, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2715364.main;

final class MenuHomeClickListener
	implements android.view.View.OnClickListener
{
	private MenuAdapter adapter;

	MenuHomeClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
		// reuses that instance instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
