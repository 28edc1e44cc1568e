/*
 * Like the carrier row but with only a logo (slot 1) and a name (slot 2); the whole root takes the
 * select click.
 */
package app.deals.codes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ExpressSelectBinding extends PlainBinding {
    public ExpressSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 4, null));
    }

    /**
     * A null drawable, which CarrierIcons returns for an unknown carrier, leaves the logo empty.
     */
    public void setLogo(Drawable logo) {
        ((ImageView) bound[1]).setImageDrawable(logo);
    }

    public void setName(String name) {
        text(bound[2], name);
    }

    public void setOnSelectClick(View.OnClickListener listener) {
        click(getRoot(), listener);
    }
}
