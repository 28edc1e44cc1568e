/*
 * Binding for the locations row of a track result; PackageStateBinding supplies all its behaviour,
 * and the arguments pass straight through.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PackageStateBinding;

public class ItemTrackResultLocationsBinding extends PackageStateBinding {
    public ItemTrackResultLocationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
