/*
 * Builds a padded vertical form in code with an email field and a sign-in button. A tap trims the
 * typed address and shows an error on the field if it is empty; otherwise it signs in with the
 * account that SignInService.signIn returns for the address, then finishes with RESULT_OK.
 */
package belmevo.app.ui.user.userentrance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.R;
import modules.app.user.account.AccountManager;
import user.stub.SignInService;

/** The sign-in entrance: an email and a sign-in button. */
public class UserEntranceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 24dp converted to pixels; e.g. at density 2.0 the padding is 48 px, and a fractional
        // result is truncated toward zero by the int cast.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        final EditText email = new EditText(this);
        email.setHint(R.string.user_email_hint);
        email.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | android.text.InputType.TYPE_CLASS_TEXT);
        root.addView(email);
        Button signIn = new Button(this);
        signIn.setText(R.string.user_sign_in);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = email.getText().toString().trim();
                // Only emptiness is checked here; the hint text doubles as the error message.
                if (TextUtils.isEmpty(address)) {
                    email.setError(getString(R.string.user_email_hint));
                    return;
                }
                AccountManager.getInstance().signIn(SignInService.signIn(address));
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(signIn);
        setContentView(root);
    }
}
