/*
 * Fills one express row from a triple of selection view model, express id string and read-only
 * flag, showing the express icon and name and raising navigation requests on taps.
 */
package belmevo.app.ui.track.page.carrierselect.ui.cell;

import android.view.View;

import app.base.data.text.ExpressTable;
import app.base.modules.track.CarrierIcons;
import app.base.modules.track.databinding.ItemTrackCarrierSelectExpressBinding;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;

import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class ExpressCellBinder extends ViewBinder<Triple<TrackCarrierSelectViewModel, String, Boolean>, ItemTrackCarrierSelectExpressBinding> {

    @Override
    protected void bind(BindingContext context, Triple<TrackCarrierSelectViewModel, String, Boolean> data, ItemTrackCarrierSelectExpressBinding binding) {
        // Only navigationEvent is used, so the model is held as the base MVVMViewModel type.
        final MVVMViewModel viewModel = data.first;
        final String carrierId = data.second;
        final boolean onlyReadable = data.third.booleanValue();

        // The id is parsed as an integer for the icon lookup, so a non-numeric id throws
        // NumberFormatException; the name lookup uses the string form.
        binding.setIcon(CarrierIcons.expressIcon(Integer.parseInt(carrierId)));
        binding.setName(ExpressTable.name.textFor(carrierId));
        binding.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap selects (20001) or, in read-only mode, opens info (20003); the info
                // button opens info in both modes.
                if (onlyReadable){
                    viewModel.navigationEvent
                            .navigate(20003, carrierId);
                } else {
                    viewModel.navigationEvent
                            .navigate(20001, carrierId);
                }
            }
        });

        binding.setInfoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigationEvent
                        .navigate(20003, carrierId);
            }
        });
    }
}
