/*
 * Binder for BindingItem rows whose data is a Pair array.
 */
package shared.app.uikit.databinding.common;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

/**
 * 把 (变量id, 值) 数组逐个设到绑定上
 */
public class SimpleItemBinder extends ItemBinder<Object, ViewDataBinding> {
    @Override
    protected void bind(BindingViewHolder viewHolder, Object data, ViewDataBinding binding) {
        // The data must be a Pair[] with Integer ids as the first values, or a cast throws.
        for (Pair pair : (Pair[]) data) {
            // The result is ignored, so an id with no matching view is skipped silently.
            binding.setVariable((Integer) pair.first, pair.second);
        }
    }
}
