/*
 * Shows a state text in slot 1 and wires a refresh control in slot 2; no other view in the layout
 * is bound.
 */
package app.deals.codes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InfoStateRefreshBinding extends PlainBinding {
    public InfoStateRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    public void setState(String state) {
        text(bound[1], state);
    }

    public void setOnRefreshClick(View.OnClickListener listener) {
        click(bound[2], listener);
    }
}
