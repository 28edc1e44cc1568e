/*
 * App bar binding whose only mapped view is the Toolbar; setOnBackClick sets the click listener of
 * the toolbar's navigation icon.
 */
package modules.app.kit.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.app.user.ui.databinding.PlainBinding;

public class AppbarCommonPrimaryBinding extends PlainBinding {
    public final Toolbar toolbar;

    public AppbarCommonPrimaryBinding(View root) {
        super(root);
        toolbar = (Toolbar) map(root, 1)[0];
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }
}
