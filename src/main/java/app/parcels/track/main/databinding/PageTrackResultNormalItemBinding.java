/*
 * Binding for a normal result item, built on base.lib's TrackResultItemBinding, so it gets the
 * header, text, colour and click setters defined there.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import base.lib.track.ui.databinding.TrackResultItemBinding;

public class PageTrackResultNormalItemBinding extends TrackResultItemBinding {
    public PageTrackResultNormalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
