/*
 * Binds a row of the additional info dialog from three mapped views, writing the label into bound
 * index 1 and the value into index 2.
 */
package shared.app.modules.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackAdditionalInfoDialogBinding extends PlainBinding {
    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    public void setLabel(String label) {
        text(bound[1], label);
    }

    public void setValue(String value) {
        text(bound[2], value);
    }
}
