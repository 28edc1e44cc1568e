/*
 * Binding for a title row: only the text variable is accepted, and it is written onto the root
 * view.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultTitleBinding extends PlainBinding {
    public ItemTrackResultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.deals.codes.BR.text) {
            text(getRoot(), (String) value);
            return true;
        }
        // Every other id, onClick included, is refused with false.
        return false;
    }
}
