/*
 * Binding for a button whose root view is the button itself: the click listener and the text both
 * go to getRoot() through the inherited helpers.
 */
package lib.common.widgets.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ActionButtonBinding extends PlainBinding {
    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    public void setOnClick(View.OnClickListener listener) {
        click(getRoot(), listener);
    }

    public void setText(String text) {
        text(getRoot(), text);
    }
}
