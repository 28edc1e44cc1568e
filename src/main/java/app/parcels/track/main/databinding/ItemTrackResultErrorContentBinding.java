/*
 * Handles only the content id and passes its String to text() for the root view. Any other id
 * returns false. A value that is not a String throws at the cast.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultErrorContentBinding extends PlainBinding {
    public ItemTrackResultErrorContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.deals.codes.BR.content) {
            text(getRoot(), (String) value);
            return true;
        }
        return false;
    }
}
