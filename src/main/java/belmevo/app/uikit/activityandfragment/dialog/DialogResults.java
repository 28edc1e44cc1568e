/*
 * Turns a dialog's answer into an activity result under the dialog's request code. It packs
 * ACTION_TYPE, the caller's CONTEXT and the dialog's EXTRA into one Intent, then hands it to the
 * target fragment or to an MVVMActivity host.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * Hands a dialog's answer back as an activity result under the dialog's request code:
 * ACTION_TYPE (1 positive, 0 negative), EXTRA (the dialog's result) and CONTEXT (the caller's).
 */
final class DialogResults {
    static void deliver(DialogFragment dialog, int actionType, Bundle extra) {
        // Missing arguments count as empty, so CONTEXT is then left out and the REQUEST_CODE read
        // below is 0.
        Bundle args = dialog.getArguments() != null ? dialog.getArguments() : new Bundle();
        Intent data = new Intent().putExtra("ACTION_TYPE", actionType);
        if (args.getBundle("CONTEXT") != null) {
            data.putExtra("CONTEXT", args.getBundle("CONTEXT"));
        }
        if (extra != null) {
            data.putExtra("EXTRA", extra);
        }
        Fragment target = dialog.getTargetFragment();
        // A target fragment takes precedence; otherwise only an MVVMActivity host is told, and
        // with neither the answer goes nowhere. The result code is always RESULT_OK, even for a
        // negative answer, so callers must branch on ACTION_TYPE.
        if (target != null) {
            target.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, data);
        } else if (dialog.getActivity() instanceof MVVMActivity) {
            ((MVVMActivity<?>) dialog.getActivity()).onDialogResult(args.getInt("REQUEST_CODE"), Activity.RESULT_OK, data);
        }
    }
}
