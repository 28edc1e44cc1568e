/*
 * Maps its own callback interfaces onto the inherited BindingScope registrations. observe forwards
 * one field, combine forwards two fields through observeBoth, and onDispose adds a runnable
 * through the inherited add.
 */
package lib.common.widgets.binding;

import androidx.databinding.ObservableField;

import modules.app.ui.binding.BindingScope;

/**
 * The binding scope under the name the result page delegates use.
 */
public class BindingCycle extends BindingScope {
    public interface Callback<T> {
        BindingCycle[] onChanged(T value);
    }

    public interface Callback2<A, B> {
        BindingCycle[] onChanged(A a, B b);
    }

    public <T> void observe(ObservableField<T> field, Callback<T> callback) {
        // The cast selects the inherited BindingScope overload rather than this one.
        observe(field, (BindingScope.Callback<T>) callback::onChanged);
    }

    public <A, B> void combine(ObservableField<A> a, ObservableField<B> b, Callback2<A, B> callback) {
        observeBoth(a, b, callback::onChanged);
    }

    public void onDispose(Runnable onDispose) {
        add(onDispose);
    }
}
