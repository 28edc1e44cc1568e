/*
 * The host activity's intent is passed alongside the fragment's arguments, and onCreateDialog
 * builds the dialog from the view model created in onCreate.
 */
package belmevo.app.uikit.framework.toolbox;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the MVVM dialogs: the view model gets the host's intent extras (or the arguments) and
 * this fragment's lifecycle; closing the dialog closes a host that only shows it.
 */
public abstract class MVVMDialogFragment<VM extends MVVMViewModel> extends DialogFragment {
    private VM vm;

    protected abstract VM createViewModel();

    protected abstract Dialog createDialog(VM viewModel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = createViewModel();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // A refused intent dismisses the dialog and finishes the host; the host is then finishing,
        // so onDismiss does not finish it again.
        if (!vm.handleIntent(args, requireActivity().getIntent())) {
            dismissAllowingStateLoss();
            requireActivity().finish();
            return;
        }
        vm.bindLifecycle(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(vm);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Finishes whatever activity hosts the dialog, unless it is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
