package modules.app.kit.binding;

import androidx.databinding.ViewDataBinding;

import modules.app.ui.binding.BindingScope;

/** Binds one kind of data to one kind of view binding (a page, or a row of a RecyclerAdapter). */
public abstract class BindingItem<VM, V extends ViewDataBinding> {

    @SuppressWarnings("unchecked")
    public void bind(VM viewModel, ViewDataBinding view) {
        initView((V) view);
        bind(new BindingScope(), viewModel, (V) view);
    }

    protected abstract void bind(BindingScope bindings, VM viewModel, V view);

    protected void initView(V view) {
    }
}
