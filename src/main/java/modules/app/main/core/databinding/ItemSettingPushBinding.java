/*
 * Push-setting row with a title and a toggle that follows an ObservableField<Boolean> one way,
 * from field to view; nothing here writes the toggle's state back to the field. Row clicks go to
 * the listener set on the root.
 */
package modules.app.main.core.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import core.app.user.ui.databinding.PlainBinding;

public class ItemSettingPushBinding extends PlainBinding {
    private final TextView title;
    private final CompoundButton toggle;
    private ObservableField<Boolean> checked;
    private final Observable.OnPropertyChangedCallback checkedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reads whichever field is current, and a null value shows as unchecked.
            toggle.setChecked(Boolean.TRUE.equals(checked.get()));
        }
    };

    public ItemSettingPushBinding(View root) {
        super(root);
        Object[] views = map(root, 3);
        title = (TextView) views[1];
        toggle = (CompoundButton) views[2];
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setChecked(ObservableField<Boolean> field) {
        // Detaching from the previous field stops its changes from moving the toggle once another
        // field is bound.
        if (checked != null) {
            checked.removeOnPropertyChangedCallback(checkedCallback);
        }
        checked = field;
        field.addOnPropertyChangedCallback(checkedCallback);
        // Calling the callback once shows the field's current value without waiting for its next
        // change.
        checkedCallback.onPropertyChanged(field, 0);
    }

    public void setOnClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
    }
}
