/*
 * Binding for one track result page item, built on TrackResultItemBinding from lib.common.track.ui
 * rather than the base.lib class of the same name.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lib.common.track.ui.databinding.TrackResultItemBinding;

public class PageTrackResultItemBinding extends TrackResultItemBinding {
    public PageTrackResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
