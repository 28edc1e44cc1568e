/*
 * Binds the header of a tracking result: an included action button, a progress indicator and three
 * text views for title, subtitle and carrier. map fills six slots: 1 holds the included action
 * button's binding, 2 the indicator, 3 to 5 the texts. The setters write straight to the views
 * through the base class helpers instead of storing variables, and the header click goes on the
 * root.
 */
package lib.common.track.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;
import lib.common.widgets.databinding.ActionButtonBinding;

public class TrackResultHeaderBinding extends PlainBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);

    static {
        // Registers view_action_button as an include inside the root, index 0, whose binding fills
        // slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_action_button"}, new int[]{1}, new int[]{belmevo.app.R.layout.view_action_button});
    }

    public final ActionButtonBinding action;
    public final ContentLoadingProgressBar refreshIndicator;

    public TrackResultHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 6, INCLUDES));
        this.action = (ActionButtonBinding) bound[1];
        this.refreshIndicator = (ContentLoadingProgressBar) bound[2];
    }

    /**
     * Set on the root view directly, not through a stored variable.
     */
    public void setBackground(Drawable background) {
        getRoot().setBackground(background);
    }

    public void setTitle(String title) {
        text(bound[3], title);
    }

    public void setSubtitle(String subtitle) {
        text(bound[4], subtitle);
    }

    public void setCarrierText(String carrierText) {
        text(bound[5], carrierText);
    }

    public void setOnHeaderClick(View.OnClickListener listener) {
        click(getRoot(), listener);
    }
}
