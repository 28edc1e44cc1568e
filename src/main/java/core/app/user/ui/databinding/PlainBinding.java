/*
 * Subclasses look up their views once through map and expose setters that change the views
 * directly. Every deferred-binding hook is therefore left empty or returns false.
 */
package core.app.user.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written binding in its plainest form: setters write to the views at once.
 */
public abstract class PlainBinding extends ViewDataBinding {
    protected PlainBinding(View root) {
        this(null, root);
    }

    protected PlainBinding(DataBindingComponent bindingComponent, View root) {
        // Registers zero local fields, so no observable is tracked and onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
    }

    /** The views tagged binding_0 .. binding_(count-1). */
    protected static Object[] map(View root, int count) {
        // Views are matched by their binding_N tags with no includes or id-only views; result
        // index N holds the view tagged binding_N.
        return mapBindings(null, root, count, null, null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no binding work is ever pending.
        return false;
    }
}
