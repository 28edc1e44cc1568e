/*
 * Fills a carrier row: logo at binding slot 1, name at 2, description at 3, and a tap handler on
 * the row root.
 */
package app.deals.codes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class CarrierSelectBinding extends PlainBinding {
    public CarrierSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 5, null));
    }

    public void setName(String name) {
        text(bound[2], name);
    }

    public void setDescription(String description) {
        text(bound[3], description);
    }

    public void setLogo(Drawable logo) {
        ((ImageView) bound[1]).setImageDrawable(logo);
    }

    public void setOnSelectClick(View.OnClickListener listener) {
        // The root takes the listener rather than a child, so a tap anywhere on the row selects.
        click(getRoot(), listener);
    }
}
