package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.base.modules.track.databinding.ItemTrackCarrierSelectCarrierBinding;

public class ItemTrackCarrierSelectCarrierBinding extends ItemTrackCarrierSelectCarrierBinding {
    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
