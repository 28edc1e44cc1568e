/*
 * Builds the deal "go to link" dialog as an MVVM dialog fragment. createDialog inflates the layout
 * and hands it with the view model to DealsGoToLinkViewBinder. It attaches the view model's
 * navigation and code events to handlers that get the host activity. It then wraps the inflated
 * root in an AlertDialog.
 */
package belmevo.app.ui.deal.page.gotolink;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import lib.app.ui.deal.StyleRes;
import lib.app.ui.deal.databinding.DealsGoToLinkBinding;
import app.deals.ui.navigation.DealNavigationHandler;

import belmevo.app.ui.deal.page.gotolink.binder.DealsGoToLinkViewBinder;
import belmevo.app.ui.deal.page.gotolink.viewmodel.DealsGoToLinkViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMDialogFragment;
import belmevo.app.uikit.utils.ClipboardHandler;

public class DealsGoToLinkDialog extends MVVMDialogFragment<DealsGoToLinkViewModel> {
    @Override
    protected Dialog createDialog(DealsGoToLinkViewModel viewModel) {
        setStyle(STYLE_NO_TITLE, StyleRes.Theme_MaterialComponents_Dialog_Alert_Bridge);

        DealsGoToLinkBinding linkBinding = DealsGoToLinkBinding.inflate(getLayoutInflater());

        DealsGoToLinkViewBinder viewBinder = new DealsGoToLinkViewBinder();
        viewBinder.bind(viewModel, linkBinding);
        // Both this cast and the ClipboardHandler one require the host activity to be an
        // AppCompatActivity, otherwise they throw ClassCastException.
        new DealNavigationHandler((AppCompatActivity) getActivity(), viewModel.navigation);

        // The builder takes the inflated view's context, so the dialog uses the same themed
        // context the layout was inflated with.
        AlertDialog.Builder builder = new AlertDialog.Builder(linkBinding.getRoot().getContext());
        builder.setView(linkBinding.getRoot());
        new ClipboardHandler((AppCompatActivity) getActivity(), viewModel.codeEvent);
        return builder.create();
    }

    @Override
    protected DealsGoToLinkViewModel createViewModel() {
        return new DealsGoToLinkViewModel();
    }
}
