/*
 * A confirm dialog that answers through its host page rather than a target fragment. Pressing a
 * button sets the host activity's result and finishes it, so whoever started YQFragmentActivity
 * gets the answer in onActivityResult. Any other dismissal also closes the host page.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A confirm dialog; its page answers RESULT_OK with ACTION_TYPE 1 (confirm) or RESULT_CANCELED
 * with ACTION_TYPE 0, and the extra "CONTEXT" given to it.
 */
public class YQAlertDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean(AlertDialogBundles.CANCELABLE, true));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(AlertDialogBundles.TITLE))
                .setMessage(args.getString(AlertDialogBundles.MESSAGE))
                .setPositiveButton(args.getString(AlertDialogBundles.POSITIVE_TEXT), (d, w) -> answer(Activity.RESULT_OK, 1))
                .setNegativeButton(args.getString(AlertDialogBundles.NEGATIVE_TEXT), (d, w) -> answer(Activity.RESULT_CANCELED, 0))
                .create();
    }

    /**
     * CONTEXT is echoed back unchanged, or null if none was given, so the caller can tell which
     * item the answer is about.
     */
    private void answer(int resultCode, int actionType) {
        Intent data = new Intent().putExtra("ACTION_TYPE", actionType).putExtra("CONTEXT", requireArguments().getBundle("CONTEXT"));
        requireActivity().setResult(resultCode, data);
        requireActivity().finish();
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal that has not already finished the page, such as back or an outside touch,
        // closes the host too; with no result set the caller sees RESULT_CANCELED and no data.
        if (getActivity() != null && !getActivity().isFinishing()) getActivity().finish();
    }
}
