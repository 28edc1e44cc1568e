/*
 * Binding for the carrier picker row: setText and setOnClick both target the root view, so the row
 * itself is both the label and the click target.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ItemTrackResultSelectCarrierBinding extends PlainBinding {
    public ItemTrackResultSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    public void setText(String text) {
        text(getRoot(), text);
    }

    public void setOnClick(View.OnClickListener listener) {
        click(getRoot(), listener);
    }
}
