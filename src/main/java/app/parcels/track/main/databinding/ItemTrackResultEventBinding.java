/*
 * Adds nothing to EventBinding; the constructor passes the component and the root straight
 * through.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.EventBinding;

public class ItemTrackResultEventBinding extends EventBinding {
    public ItemTrackResultEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
