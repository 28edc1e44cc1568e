/*
 * Binds the row that asks the user to choose a carrier, and opens the carrier page for the number
 * when it is tapped.
 */
package belmevo.app.ui.track.page.trackresult.view.items.binders;

import android.os.Bundle;

import app.parcels.track.main.databinding.ItemTrackResultSelectCarrierBinding;
import app.texts.keys.TrackTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The "choose the carrier" row: opens the carrier page for the number's first carrier.
 */
public class SelectCarrierBinder extends ItemBinder<TrackResultItemViewModel, ItemTrackResultSelectCarrierBinding> {
    @Override
    protected void bind(BindingHelper helper, TrackResultItemViewModel item, ItemTrackResultSelectCarrierBinding binding) {
        binding.setText(TrackTexts.selectCarrier.text());
        binding.setOnClick(v -> {
            // While the parent page is locked, a tap only shows the busy hint.
            if (item.parent.locked) {
                item.parent.toast.set(TrackTexts.busyHint.text());
                return;
            }
            Bundle b = new Bundle();
            // The extras ask for the first carrier in select mode, with a HAS_RESULT of 0.
            b.putBoolean("IS_FIRST_CARRIER", true);
            b.putInt("HAS_RESULT", 0);
            b.putBoolean("KEY_IS_ONLY_READABLE", false);
            b.putString("trackNo", item.trackNo);
            item.parent.navigation.navigate(10002, b);
        });
    }
}
