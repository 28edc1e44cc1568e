/*
 * Opens dialogs and activities for a result. They are routed through the fragment when one is set,
 * so its target link or onActivityResult gets the answer; otherwise they go through the activity.
 */
package belmevo.app.uikit.utils.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/** What a navigation hook acts on: the host activity (and fragment, if any). */
public class NavigationContext {
    public final AppCompatActivity activity;
    public final Fragment fragment;

    public NavigationContext(AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void showDialog(Class<? extends DialogFragment> dialogClass, Bundle args, int requestCode) {
        DialogFragment dialog;
        try {
            // Needs a public no-argument constructor; failures become IllegalArgumentException.
            dialog = dialogClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        // args must not be null; the request code is also written into it under "REQUEST_CODE",
        // overwriting any value already there.
        args.putInt("REQUEST_CODE", requestCode);
        dialog.setArguments(args);
        if (fragment != null) {
            dialog.setTargetFragment(fragment, requestCode);
        }
        // The dialog class name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), dialogClass.getName());
    }

    public void startForResult(Class<? extends Activity> activityClass, Bundle args, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        // Unlike showDialog, null args are allowed here and simply add no extras.
        if (args != null) {
            intent.putExtras(args);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void navigateForResult(Class<? extends Activity> activityClass, Bundle args, int requestCode) {
        startForResult(activityClass, args, requestCode);
    }
}
