/*
 * Fills one event row: content text in slot 2, time in slot 3 and icon image in slot 1; each
 * setter writes straight to its view.
 */
package app.deals.codes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class EventBinding extends PlainBinding {
    public EventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 4, null));
    }

    public void setContent(String content) {
        text(bound[2], content);
    }

    public void setTime(String time) {
        text(bound[3], time);
    }

    public void setFirst(boolean first) {
    }

    public void setLast(boolean last) {
    }

    /**
     * A null drawable clears the icon, since ImageView.setImageDrawable accepts null.
     */
    public void setIcon(Drawable icon) {
        ((ImageView) bound[1]).setImageDrawable(icon);
    }
}
