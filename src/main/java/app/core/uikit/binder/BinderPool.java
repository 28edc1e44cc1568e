/*
 * Wraps the view holder of the row being bound; ViewBinder makes a new one for each bind.
 */
package app.core.uikit.binder;

import shared.app.uikit.binder.BindingViewHolder;

/**
 * The row being bound.
 */
public class BinderPool {
    public final BindingViewHolder holder;

    public BinderPool(BindingViewHolder holder) {
        this.holder = holder;
    }
}
