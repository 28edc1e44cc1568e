/*
 * Nothing beyond PlainBinding: the constructor forwards the root and the result of map with a
 * count of 1.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemCommonSelectViewBinding extends PlainBinding {
    public ItemCommonSelectViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }
}
