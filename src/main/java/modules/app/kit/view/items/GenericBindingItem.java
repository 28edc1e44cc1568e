/*
 * Each pair's first value must be an Integer variable id, or the cast fails with
 * ClassCastException.
 */
package modules.app.kit.view.items;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import modules.app.kit.binding.BindingItem;
import modules.app.ui.binding.BindingScope;

/** Sets each pair's value on the binding variable its key names. */
public class GenericBindingItem extends BindingItem<Pair[], ViewDataBinding> {
    @Override
    protected void bind(BindingScope bindings, Pair[] pairs, ViewDataBinding view) {
        for (Pair pair : pairs) {
            // The boolean result is ignored, so ids the binding doesn't declare are skipped.
            view.setVariable((Integer) pair.first, pair.second);
        }
    }
}
