/*
 * Hosts one fragment picked at run time: getFragmentClass names it, by default the Class stored in
 * the FRAGMENT extra, the fragment factory builds it, and all intent extras become its arguments.
 * A DialogFragment is shown as a dialog over this page; any other fragment is added to the content
 * view.
 */
package belmevo.app.uikit.activityandfragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Shows one fragment, getFragmentClass() or the class in the extra "FRAGMENT", with the intent's
 * extras as its arguments; a dialog fragment is shown as a dialog over this page.
 */
public class YQFragmentActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "FRAGMENT";

    public Class getFragmentClass() {
        return (Class) getIntent().getSerializableExtra(EXTRA_FRAGMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so building it again
        // would add a second copy.
        if (savedInstanceState != null) return;
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getFragmentClass().getName());
        // Arguments are never null, so the fragment can call requireArguments even when the intent
        // had no extras.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), "dialog");
        } else {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
