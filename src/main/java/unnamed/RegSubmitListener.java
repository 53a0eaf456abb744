package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2715364.RegActivity;

final class RegSubmitListener
    implements android.view.View.OnClickListener
{

    final RegFormView form;
    private EditText usernameField;
    private EditText passwordField;
    private EditText phoneField;
    private EditText emailField;

    RegSubmitListener(RegFormView regformview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3)
    {
        form = regformview;
        usernameField = edittext;
        passwordField = edittext1;
        phoneField = edittext2;
        emailField = edittext3;
    }

    public final void onClick(View view)
    {
        String s = usernameField.getText().toString().trim();
        String s1 = passwordField.getText().toString().trim();
        String s2 = phoneField.getText().toString().trim();
        String s3 = emailField.getText().toString().trim();
        if(s == null || s1 == null || s.equals("") || s1.equals(""))
            return;
        (new Thread(new RegRequestTask(this, s, s1, s2, s3))).start();
    }
}
