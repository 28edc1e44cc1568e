/*
 * Binds a row from four variables, each handled directly inside setVariable. The name goes to
 * text() for bound[1], the background and the click listener go to the root, and the tip listener
 * goes to bound[2]. Any other id returns false, so the caller knows it was not used.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackCarrierSelectAutoBinding extends PlainBinding {
    public ItemTrackCarrierSelectAutoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == app.base.modules.track.BR.name) {
            text(bound[1], (String) value);
            return true;
        }
        if (variableId == app.base.modules.track.BR.backgroundColor) {
            // The value must be a Drawable despite the id's name, so an Integer color throws
            // ClassCastException here.
            getRoot().setBackground((android.graphics.drawable.Drawable) value);
            return true;
        }
        if (variableId == app.base.modules.track.BR.clickListener) {
            click(getRoot(), (View.OnClickListener) value);
            return true;
        }
        if (variableId == app.base.modules.track.BR.tipClickListener) {
            click(bound[2], (View.OnClickListener) value);
            return true;
        }
        return false;
    }
}
