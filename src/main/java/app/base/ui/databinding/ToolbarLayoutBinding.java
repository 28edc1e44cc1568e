/*
 * Exposes the toolbar found at slot 1 of two and forwards title and navigation-click changes
 * straight to it, with no binding variables.
 */
package app.base.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class ToolbarLayoutBinding extends PlainBinding {
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 2, null));
        this.toolbar = (Toolbar) bound[1];
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setNavigationClick(View.OnClickListener listener) {
        // The listener fires when the toolbar's navigation button is tapped.
        toolbar.setNavigationOnClickListener(listener);
    }
}
