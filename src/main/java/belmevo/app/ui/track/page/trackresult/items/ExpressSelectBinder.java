/*
 * Binds one express carrier choice in the selection list. The logo and name come from the express
 * tables for the carrier id in the item pair. A tap asks the parent view model to select that
 * carrier for this row's tracking number.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.view.View;

import app.deals.codes.CarrierIcons;
import app.deals.codes.databinding.ExpressSelectBinding;
import app.texts.TextKeys;
import app.texts.keys.ExpressTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class ExpressSelectBinder extends ItemBinder<Pair<TrackResultItemViewModel, Integer>, ExpressSelectBinding> {

    @Override
    protected void bind(BindingHelper bindingHelper,
                        Pair<TrackResultItemViewModel, Integer> item,
                        ExpressSelectBinding binding) {
        TrackResultItemViewModel viewModel = item.first;
        // item.second is unboxed to int here, so it must not be null.
        final int carrierId = item.second;

        String carrierString = TextKeys.carrierKey(carrierId);

        // The logo is set from the lookup without a null check.
        binding.setLogo(CarrierIcons.expressLogoOf(carrierId));

        binding.setName(ExpressTexts.name.textFor(carrierString));

        binding.setOnSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.parent.selectCarrier(
                        viewModel.trackNo,
                        carrierId,
                        true,
                        0
                );
            }
        });
    }
}
