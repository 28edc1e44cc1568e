/*
 * Applies the same renaming to express rows on top of ExpressSelectBinding, without a country
 * setter.
 */
package app.base.modules.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.ExpressSelectBinding;

public class ItemTrackCarrierSelectExpressBinding extends ExpressSelectBinding {
    public ItemTrackCarrierSelectExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        setLogo(icon);
    }

    public void setItemClick(View.OnClickListener listener) {
        setOnSelectClick(listener);
    }

    public void setInfoClick(View.OnClickListener listener) {
        // Here the info view sits in slot 3 of bound, one lower than in the carrier row binding.
        click(bound[3], listener);
    }
}
