/*
 * Binding for a package state tip row; setTip writes the tip string onto the root view, so the
 * whole row is the tip text.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultPackageStateTipsBinding extends PlainBinding {
    public ItemTrackResultPackageStateTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    public void setTip(String tip) {
        text(getRoot(), tip);
    }
}
