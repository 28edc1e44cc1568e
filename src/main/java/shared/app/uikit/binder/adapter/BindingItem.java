/*
 * List item whose data may be a Pair array of variable ids and values for SimpleItemBinder.
 */
package shared.app.uikit.binder.adapter;

import belmevo.app.fundamental.Tools.tuple.Pair;
import lib.common.widgets.binding.list.ListItem;

public class BindingItem extends ListItem {
    public BindingItem(int layoutId, Object data) {
        super(layoutId, data);
    }

    public BindingItem(int layoutId, Pair[] vars) {
        // The Object cast selects the other constructor; without it this call would refer to
        // itself.
        this(layoutId, (Object) vars);
    }
}
