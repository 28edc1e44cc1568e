/*
 * Binds one candidate carrier row for the carrier id in the item pair, showing its localized name,
 * description and logo. A tap asks the parent view model to select that carrier for this row's
 * tracking number.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.deals.codes.CarrierIcons;
import app.deals.codes.databinding.CarrierSelectBinding;
import app.texts.TextKeys;
import app.texts.keys.CarrierTexts;
import app.texts.keys.NameTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class CarrierSelectBinder extends ItemBinder<Pair<TrackResultItemViewModel, Integer>, CarrierSelectBinding> {

    @Override
    protected void bind(BindingHelper bindingHelper, Pair<TrackResultItemViewModel, Integer> item, CarrierSelectBinding binding) {
        TrackResultItemViewModel viewModel = item.first;
        // item.second is unboxed to int here, so it must not be null.
        final int carrierId = item.second;

        String carrierString = TextKeys.carrierKey(carrierId);

        // The carrier's name text is used in turn as the key into the localized name table.
        binding.setName(NameTexts.localized.textFor(CarrierTexts.name.textFor(carrierString)));
        binding.setDescription(CarrierTexts.description.textFor(carrierString));

        Drawable drawable = CarrierIcons.logoOf(carrierId);

        if (drawable != null) {
            binding.setLogo(drawable);
        }

        binding.setOnSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking number and carrier id are the ones captured when the row was bound.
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
