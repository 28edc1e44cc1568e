/*
 * Gives the hand-written bindings a slot array from mapBindings plus helpers that cast a slot and
 * set its text, click listener or visibility.
 */
package app.deals.codes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the hand-written bindings: views are found by their binding index, and a variable is
 * applied to its view as soon as it is set.
 */
public abstract class PlainBinding extends core.app.user.ui.databinding.PlainBinding {
    /**
     * Slots by binding index; subclasses cast each one to its view type, so a wrong index throws
     * ClassCastException.
     */
    protected final Object[] bound;

    protected PlainBinding(DataBindingComponent bindingComponent, View root, Object[] bound) {
        super(bindingComponent, root);
        this.bound = bound;
        setRootTag(root);
    }

    protected static Object[] map(DataBindingComponent bindingComponent, View root, int count, IncludedLayouts includes) {
        return mapBindings(bindingComponent, root, count, includes, null);
    }

    protected static void text(Object view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    protected static void click(Object view, View.OnClickListener listener) {
        ((View) view).setOnClickListener(listener);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view gives up its layout space.
     */
    protected static void shown(Object view, boolean shown) {
        ((View) view).setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
