package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import shared.app.modules.track.databinding.ItemTrackAdditionalInfoDialogBinding;

public class ItemTrackAdditionalInfoDialogBinding extends ItemTrackAdditionalInfoDialogBinding {
    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
