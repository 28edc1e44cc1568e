/*
 * Helper for inflating a data-binding layout straight into a container.
 */
package modules.app.kit.view.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BindingInflater {
    /** Inflates the layout into the container and returns its binding. */
    public static ViewDataBinding inflate(ViewGroup container, int layout) {
        // attachToParent is true, so the inflated root is already added to the container; adding
        // it again would throw.
        return DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layout, container, true);
    }
}
