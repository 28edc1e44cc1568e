/*
 * A BindingCycle that adds observe for two ObservableFields, handing the callback to observeBoth
 * as a method reference.
 */
package app.ui.list;

import androidx.databinding.ObservableField;

import lib.common.widgets.binding.BindingCycle;

public class BindingHelper extends BindingCycle {
    public interface Callback2<A, B> {
        BindingHelper[] onChanged(A a, B b);
    }

    public <A, B> void observe(ObservableField<A> a, ObservableField<B> b, Callback2<A, B> callback) {
        observeBoth(a, b, callback::onChanged);
    }
}
