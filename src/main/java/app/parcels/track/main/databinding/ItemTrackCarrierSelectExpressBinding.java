package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.base.modules.track.databinding.ItemTrackCarrierSelectExpressBinding;

public class ItemTrackCarrierSelectExpressBinding extends ItemTrackCarrierSelectExpressBinding {
    public ItemTrackCarrierSelectExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
