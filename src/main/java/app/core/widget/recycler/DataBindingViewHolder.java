/*
 * Holds the ItemBinder's holder for one bind; DataBindingItemBinder creates it.
 */
package app.core.widget.recycler;

import shared.app.uikit.binder.BindingViewHolder;

public class DataBindingViewHolder {
    public final BindingViewHolder holder;

    public DataBindingViewHolder(BindingViewHolder holder) {
        this.holder = holder;
    }
}
