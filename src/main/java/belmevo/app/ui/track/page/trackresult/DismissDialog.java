/*
 * Builds a cancelable dialog with a translated title and a message shown through a data-bound
 * message layout. The Cancel button and cancelling the dialog (for example with Back) both report
 * the same value, -1, through deliverResult. The caller therefore sees one outcome for either way
 * of leaving.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import shared.app.text.keys.CommonText;
import shared.app.text.keys.TranslateText;
import shared.app.ui.databinding.DialogMessageBinding;

import belmevo.app.uikit.activityandfragment.dialog.BaseDialog;

public class DismissDialog extends BaseDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setMessage(TranslateText.MESSAGE.get());

        builder.setTitle(TranslateText.TITLE.get())
                .setView(binding.getRoot())
                .setCancelable(true)
                .setNegativeButton(CommonText.CANCEL.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliverResult(-1);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // This mirrors the negative button, so leaving without pressing Cancel
                        // still delivers a result.
                        deliverResult(-1);
                    }
                });

        return builder.create();
    }
}
