/*
 * Fills one carrier row from a triple of view model, carrier id string and read-only flag. It
 * looks up the name, country and icon by that id and wires two click targets that raise navigation
 * requests on the view model.
 */
package belmevo.app.ui.track.page.carrierselect.ui.cell;

import android.view.View;

import app.base.data.text.CarrierTable;
import app.base.data.text.CountryTable;
import app.base.modules.track.CarrierIcons;
import app.base.modules.track.databinding.ItemTrackCarrierSelectCarrierBinding;
import app.base.ui.binder.BindingContext;
import app.base.ui.binder.ViewBinder;

import belmevo.app.fundamental.Tools.tuple.Triple;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class CarrierCellBinder extends ViewBinder<Triple<MVVMViewModel, String, Boolean>, ItemTrackCarrierSelectCarrierBinding> {
    @Override
    public void bind(BindingContext context, Triple<MVVMViewModel, String, Boolean> data, ItemTrackCarrierSelectCarrierBinding view) {
        final MVVMViewModel viewModel = data.first;
        final String carrierId = data.second;
        final boolean onlyReadable = data.third.booleanValue();
        view.setName(CarrierTable.name.textFor(carrierId));

        String title = CarrierTable.country.textFor(carrierId);
        // The carrier table's country value is a key into the country table, so the country shown
        // is a two-step lookup.
        view.setCountry(CountryTable.name.textFor(title));

        // The id must be numeric; a non-numeric id throws NumberFormatException during binding.
        view.setIcon(CarrierIcons.carrierIcon(Integer
                .parseInt(carrierId)));

        view.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In read-only mode a row tap opens carrier info (20003) instead of selecting the
                // carrier (20001). The info button opens info in both modes.
                if (onlyReadable){
                    viewModel.navigationEvent
                            .navigate(20003, carrierId);
                } else {
                    viewModel.navigationEvent
                            .navigate(20001, carrierId);
                }
            }
        });

        view.setInfoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigationEvent
                        .navigate(20003, carrierId);
            }
        });
    }
}
