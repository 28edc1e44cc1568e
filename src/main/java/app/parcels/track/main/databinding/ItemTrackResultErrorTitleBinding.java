/*
 * Handles two ids. text is passed to text() for bound[1], and haveOperation is passed to shown()
 * for bound[2], where null or a non-Boolean counts as false. Unknown ids return false and change
 * nothing.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultErrorTitleBinding extends PlainBinding {
    public ItemTrackResultErrorTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.deals.codes.BR.text) {
            text(bound[1], (String) value);
            return true;
        }
        if (variableId == app.deals.codes.BR.haveOperation) {
            shown(bound[2], Boolean.TRUE.equals(value));
            return true;
        }
        return false;
    }
}
