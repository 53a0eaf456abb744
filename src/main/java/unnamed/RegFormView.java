/*
 * Registration form view. It inflates its layout into itself and looks up the username, password,
 * phone and email fields and the submit view. It wires the submit view to RegSubmitListener with
 * those fields and sets the activity title. The kept activity reference is reached by
 * RegRequestTask through the listener's form field.
 */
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
        EditText usernameInput = (EditText)findViewById(2131296976);
        EditText passwordInput = (EditText)findViewById(2131296977);
        EditText phoneInput = (EditText)findViewById(2131296978);
        EditText emailInput = (EditText)findViewById(2131296979);
        TextView submitButton = (TextView)findViewById(2131296980);
        submitButton.setOnClickListener(new RegSubmitListener(this, regactivity, usernameInput, passwordInput, phoneInput, emailInput));
        regactivity.setTitleText(getResources().getString(2131165624), null);
    }
}
