/*
 * A row built either from one data object or from an array of (variable id, value) pairs.
 */
package main.app.uikit.list.adapter;

import belmevo.app.fundamental.Tools.tuple.Pair;
import shared.app.uikit.binder.adapter.BindingItem;

public class ItemModel extends BindingItem {
    public ItemModel(int layoutId, Object data) {
        super(layoutId, data);
    }

    public ItemModel(int layoutId, Pair[] vars) {
        super(layoutId, vars);
    }
}
