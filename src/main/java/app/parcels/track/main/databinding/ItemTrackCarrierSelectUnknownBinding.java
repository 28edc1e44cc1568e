/*
 * Handles only the name id and passes the String to text() for the root view. Every other id
 * returns false. A value that is not a String throws at the cast.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackCarrierSelectUnknownBinding extends PlainBinding {
    public ItemTrackCarrierSelectUnknownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.base.modules.track.BR.name) {
            text(getRoot(), (String) value);
            return true;
        }
        return false;
    }
}
