/*
 * Serves two callers. For a page, bind(viewModel, view) runs initView and then bind with a new
 * BindingScope on each call. For a row, the adapter calls onRowCreated once per inflated row and
 * bindRow on every bind, reusing the row's scope. So for rows, initView runs once per view and
 * bind runs once per data.
 */
package modules.app.kit.binding;

import androidx.databinding.ViewDataBinding;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;
import modules.app.ui.binding.BindingScope;

/** Binds one kind of data to one kind of view binding (a page, or a row of a RecyclerAdapter). */
public abstract class BindingItem<VM, V extends ViewDataBinding> implements RowBinder {

    @SuppressWarnings("unchecked")
    public void bind(VM viewModel, ViewDataBinding view) {
        initView((V) view);
        bind(new BindingScope(), viewModel, (V) view);
    }

    /** A row's view was created (RecyclerAdapter). */
    @Override
    @SuppressWarnings("unchecked")
    public void onRowCreated(ViewDataBinding view) {
        initView((V) view);
    }

    /** A row is bound in the row's scope (RecyclerAdapter). */
    @Override
    @SuppressWarnings("unchecked")
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding view) {
        bind(scope, (VM) data, (V) view);
    }

    protected abstract void bind(BindingScope bindings, VM viewModel, V view);

    protected void initView(V view) {
    }
}
