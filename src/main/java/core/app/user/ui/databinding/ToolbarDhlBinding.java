/*
 * Binding for a toolbar layout whose single tagged view is the Toolbar. Its navigation click acts
 * as close, and it also takes a logo.
 */
package core.app.user.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ToolbarDhlBinding extends PlainBinding {
    public final Toolbar toolbar;

    public ToolbarDhlBinding(View root) {
        super(root);
        // Index 0 is the only tagged view, the Toolbar.
        toolbar = (Toolbar) map(root, 1)[0];
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setLogo(Drawable logo) {
        toolbar.setLogo(logo);
    }
}
