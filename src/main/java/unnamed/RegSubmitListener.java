/*
 * On tap, reads and trims the four form fields and runs RegRequestTask on a new thread with them.
 * The username and password must be non-empty after trimming; otherwise the tap is silently
 * ignored. The phone and email may be empty, and the request task then omits them.
 */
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

    RegSubmitListener(RegFormView form, RegActivity activity, EditText usernameInput, EditText passwordInput, EditText phoneInput, EditText emailInput)
    {
        this.form = form;
        usernameField = usernameInput;
        passwordField = passwordInput;
        phoneField = phoneInput;
        emailField = emailInput;
    }

    public final void onClick(View view)
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        // Because of the trim, whitespace-only input counts as empty and no request is sent.
        if(username == null || password == null || username.equals("") || password.equals(""))
            return;
        (new Thread(new RegRequestTask(this, username, password, phone, email))).start();
    }
}
