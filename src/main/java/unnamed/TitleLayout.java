package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;

public final class TitleLayout extends LinearLayout {

	public View view;
	public TextView titleText;

	public TitleLayout(final BaseActivity activity, final Context context) {
		super(context);
		inflate(context, 2130903201, this);
		view = findViewById(2131296944);
		titleText = (TextView)findViewById(2131296943);
	}
}
