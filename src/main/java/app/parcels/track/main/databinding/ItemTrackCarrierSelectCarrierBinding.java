/*
 * Builds the binding through the same-named class in app.base.modules.track.databinding, which is
 * written fully qualified because this class takes the simple name.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTrackCarrierSelectCarrierBinding extends app.base.modules.track.databinding.ItemTrackCarrierSelectCarrierBinding {
    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
