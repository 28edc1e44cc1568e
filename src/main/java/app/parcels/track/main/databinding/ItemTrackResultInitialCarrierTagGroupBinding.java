/*
 * Binding for the carrier tag group row; CarrierTagGroupBinding handles all its views and
 * variables, and the constructor passes its arguments on unchanged.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.CarrierTagGroupBinding;

public class ItemTrackResultInitialCarrierTagGroupBinding extends CarrierTagGroupBinding {
    public ItemTrackResultInitialCarrierTagGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
