/*
 * Delegates to the same-named class in app.base.modules.track.databinding, which is fully
 * qualified because this class takes the simple name.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTrackCarrierSelectExpressBinding extends app.base.modules.track.databinding.ItemTrackCarrierSelectExpressBinding {
    public ItemTrackCarrierSelectExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
