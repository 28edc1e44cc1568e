/*
 * Shows the state advice for a parcel by looking up the text for the stored model's package state.
 */
package belmevo.app.ui.track.page.trackresult.view.items.binders;

import app.parcels.track.main.databinding.ItemTrackResultPackageStateTipsBinding;
import app.texts.keys.TipsTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The advice row of a parcel that needs attention (expired, undelivered, alert).
 */
public class PackageStateTipsBinder extends ItemBinder<TrackResultItemViewModel, ItemTrackResultPackageStateTipsBinding> {
    @Override
    protected void bind(BindingHelper helper, TrackResultItemViewModel item, ItemTrackResultPackageStateTipsBinding binding) {
        TrackingDALModel model = item.trackingModel.get();
        // Without a stored model the tip is not set, so the row keeps whatever tip it held before.
        if (model != null) {
            binding.setTip(TipsTexts.packageState.textFor(model.getPackageState()));
        }
    }
}
