/*
 * Renames CarrierSelectBinding's setters for the track carrier row: the country feeds the
 * description, the icon the logo, and item clicks the select click.
 */
package app.base.modules.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.CarrierSelectBinding;

public class ItemTrackCarrierSelectCarrierBinding extends CarrierSelectBinding {
    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setCountry(String country) {
        setDescription(country);
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        setLogo(icon);
    }

    public void setItemClick(View.OnClickListener listener) {
        setOnSelectClick(listener);
    }

    public void setInfoClick(View.OnClickListener listener) {
        // The info listener goes straight onto the view in slot 4 of bound, not through a binding
        // variable.
        click(bound[4], listener);
    }
}
