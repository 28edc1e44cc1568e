/*
 * Builds the binding through the same-named class in shared.app.modules.track.databinding, which
 * is written fully qualified because this class takes the simple name.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTrackAdditionalInfoDialogBinding extends shared.app.modules.track.databinding.ItemTrackAdditionalInfoDialogBinding {
    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
