/*
 * Inflates R.layout.title_layout into this LinearLayout and exposes its menu button and title text
 * view as public fields; the activity argument is unused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;

public final class TitleLayout extends LinearLayout {

	public View menuButton;
	public TextView titleText;

	public TitleLayout(final BaseActivity activity, final Context context) {
		super(context);
		inflate(context, R.layout.title_layout, this);
		menuButton = findViewById(R.id.title_menu);
		titleText = findViewById(R.id.title_text);
	}
}
