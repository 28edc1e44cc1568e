/*
 * Binding for the track result page; TrackResultPageBinding supplies all its views and setters,
 * and the arguments pass through unchanged.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import shared.app.modules.track.databinding.TrackResultPageBinding;

public class PageTrackResultBinding extends TrackResultPageBinding {
    public PageTrackResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
