/*
 * Adds nothing to InfoStateRefreshBinding; the constructor only forwards the component and the
 * root view.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.InfoStateRefreshBinding;

public class ItemTrackResultInfoStateRefreshBinding extends InfoStateRefreshBinding {
    public ItemTrackResultInfoStateRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
