/*
 * Binding for the result header: slot 1 takes the back click, slot 2 the state text, and slot 3 is
 * exposed as the anchor view for a menu.
 */
package base.lib.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ResultHeaderBinding extends PlainBinding {
    public final View menuAnchor;

    public ResultHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 4, null));
        this.menuAnchor = (View) bound[3];
    }

    public void setStateText(String stateText) {
        text(bound[2], stateText);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        click(bound[1], listener);
    }
}
