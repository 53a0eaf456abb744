package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.RegActivity;

public final class RegFormView extends RelativeLayout
{

    final RegActivity activity;

    public RegFormView(RegActivity regactivity, Context context)
    {
        super(context);
        activity = regactivity;
        inflate(context, 2130903211, this);
        EditText edittext = (EditText)findViewById(2131296976);
        EditText edittext1 = (EditText)findViewById(2131296977);
        EditText edittext2 = (EditText)findViewById(2131296978);
        EditText edittext3 = (EditText)findViewById(2131296979);
        TextView textview = (TextView)findViewById(2131296980);
        textview.setOnClickListener(new RegSubmitListener(this, regactivity, edittext, edittext1, edittext2, edittext3));
        regactivity.setTitleText(getResources().getString(2131165624), null);
    }
}
