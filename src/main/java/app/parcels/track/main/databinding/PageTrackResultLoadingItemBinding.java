/*
 * Binding for the loading item of the result page; despite its name it is a
 * TrackResultHeaderBinding and takes over that class's behaviour unchanged.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lib.common.track.ui.databinding.TrackResultHeaderBinding;

public class PageTrackResultLoadingItemBinding extends TrackResultHeaderBinding {
    public PageTrackResultLoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
