/*
 * The data must be a Pair[] whose first values are Integer variable ids; any other shape fails
 * with ClassCastException.
 */
package main.app.uikit.view.binding;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import main.app.uikit.list.ItemView;
import main.app.uikit.list.ItemsManager;

/**
 * 把 (变量id, 值) 数组逐个设到绑定上
 */
public class BindingItemView extends ItemView<Object, ViewDataBinding> {
    @Override
    protected void bindItem(ItemsManager itemsManager, Object data, ViewDataBinding binding) {
        for (Pair pair : (Pair[]) data) {
            // setVariable's result is ignored, so an id the binding lacks is skipped silently.
            binding.setVariable((Integer) pair.first, pair.second);
        }
    }
}
