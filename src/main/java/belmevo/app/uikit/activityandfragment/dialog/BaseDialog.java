/*
 * Gives dialog subclasses a single call to report an answer through DialogResults, always with no
 * extra bundle.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog base: deliverResult hands the answer back under the dialog's request code.
 */
public class BaseDialog extends DialogFragment {
    protected void deliverResult(int actionType) {
        DialogResults.deliver(this, actionType, null);
    }
}
