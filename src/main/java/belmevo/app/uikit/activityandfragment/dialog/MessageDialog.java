/*
 * Builds an AlertDialog from the argument keys that buildArguments writes and reports the pressed
 * button through DialogResults, 1 for positive and 0 for negative. Other dialogs reuse
 * buildArguments as the base of their own argument bundles.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message with a positive and an optional negative button. */
public class MessageDialog extends DialogFragment {

    public static Bundle buildArguments(String title, String message, String positiveText, String negativeText, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putString("POSITIVE_TEXT", positiveText);
        args.putString("NEGATIVE_TEXT", negativeText);
        args.putBoolean("CANCELABLE", cancelable);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // CANCELABLE defaults to true when the arguments lack it.
        setCancelable(args.getBoolean("CANCELABLE", true));
        // A null positive text falls back to the platform OK label, so the positive button is
        // always shown.
        String positive = args.getString("POSITIVE_TEXT");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MESSAGE"))
                .setPositiveButton(positive != null ? positive : getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogResults.deliver(MessageDialog.this, 1, null);
                    }
                });
        // The negative button appears only when a negative text was given. Dismissing with back or
        // an outside touch delivers no answer at all.
        if (args.getString("NEGATIVE_TEXT") != null) {
            builder.setNegativeButton(args.getString("NEGATIVE_TEXT"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DialogResults.deliver(MessageDialog.this, 0, null);
                }
            });
        }
        return builder.create();
    }
}
