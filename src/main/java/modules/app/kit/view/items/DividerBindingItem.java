/*
 * Row binder for dividers: the layout has nothing to bind, so bind does nothing.
 */
package modules.app.kit.view.items;

import androidx.databinding.ViewDataBinding;

import modules.app.kit.binding.BindingItem;
import modules.app.ui.binding.BindingScope;

public class DividerBindingItem extends BindingItem<Object, ViewDataBinding> {
    @Override
    protected void bind(BindingScope bindings, Object data, ViewDataBinding view) {
    }
}
