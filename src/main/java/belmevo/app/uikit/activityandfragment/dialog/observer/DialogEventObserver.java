/*
 * Ties a SingleUIEvent to a dialog: each time the event fires while the activity observes it,
 * NavigationContext shows the given dialog class with the request code and arguments.
 */
package belmevo.app.uikit.activityandfragment.dialog.observer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.NavigationContext;

/**
 * Shows a dialog (with its request code and arguments) each time the event fires.
 */
public class DialogEventObserver {
    public DialogEventObserver(AppCompatActivity activity, Class<? extends DialogFragment> dialogClass, int requestCode,
                               Bundle args, SingleUIEvent<?> event) {
        NavigationContext context = new NavigationContext(activity, null);
        // The event's value is ignored, and each showing gets its own top-level copy of args, so
        // changes made to one showing's bundle do not reach the caller's bundle.
        event.observe(activity, value -> context.showDialog(dialogClass, new Bundle(args), requestCode));
    }
}
