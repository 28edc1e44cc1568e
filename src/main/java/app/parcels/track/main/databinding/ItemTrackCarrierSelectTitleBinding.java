/*
 * Handles only the title id and passes its String to text() for the root view. Any other id
 * returns false. A value that is not a String fails at the cast.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackCarrierSelectTitleBinding extends PlainBinding {
    public ItemTrackCarrierSelectTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.base.modules.track.BR.title) {
            text(getRoot(), (String) value);
            return true;
        }
        return false;
    }
}
