/*
 * Collects layout-id-to-ItemView pairs from the subclass and registers each one with the inherited
 * register. A HashMap holds them, so registration order is not kept.
 */
package main.app.uikit.list.adapter;

import java.util.HashMap;
import java.util.Map;

import main.app.uikit.list.ItemView;
import shared.app.uikit.binder.adapter.BindingAdapter;

public abstract class DelegateAdapter extends BindingAdapter {
    public DelegateAdapter() {
        Map<Integer, ItemView> views = new HashMap<>();
        // Runs before the subclass's own field initializers, so the override must not use those
        // fields.
        registerItemViews(views);
        for (Map.Entry<Integer, ItemView> e : views.entrySet()) {
            register(e.getKey(), e.getValue());
        }
    }

    protected abstract void registerItemViews(Map<Integer, ItemView> views);
}
