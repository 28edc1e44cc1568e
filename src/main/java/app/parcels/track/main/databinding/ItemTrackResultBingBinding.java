/*
 * Only the haveData id is handled: the value goes to shown() for the root, and null or any
 * non-Boolean counts as false. Other ids return false.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultBingBinding extends PlainBinding {
    public ItemTrackResultBingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.deals.codes.BR.haveData) {
            shown(getRoot(), Boolean.TRUE.equals(value));
            return true;
        }
        return false;
    }
}
