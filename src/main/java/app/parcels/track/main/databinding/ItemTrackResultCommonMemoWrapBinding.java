/*
 * Adds nothing to MemoBinding; the constructor forwards the component and the root unchanged.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.MemoBinding;

public class ItemTrackResultCommonMemoWrapBinding extends MemoBinding {
    public ItemTrackResultCommonMemoWrapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
