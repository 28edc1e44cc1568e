/*
 * Wraps a tag-group layout, exposing its RecyclerView so callers can attach an adapter, and hides
 * the whole group on demand.
 */
package app.deals.codes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class CarrierTagGroupBinding extends PlainBinding {
    public final RecyclerView tagList;

    public CarrierTagGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 2, null));
        this.tagList = (RecyclerView) bound[1];
    }

    public void setHidden(boolean hidden) {
        // Inverted: hidden true makes the root GONE, so it takes no space.
        shown(getRoot(), !hidden);
    }
}
