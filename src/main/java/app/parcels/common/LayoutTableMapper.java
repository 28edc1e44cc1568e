/*
 * Builds bindings from a table of layouts that subclasses fill by calling add. add writes three
 * tables in step: layout id to factory, layout id to expected root tag, and tag back to layout id.
 * getDataBinder finds the factory for a layout and checks the root view's tag against the stored
 * one. Only then does it call the factory. getLayoutId does the reverse lookup from tag to id.
 */
package app.parcels.common;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * A mapper over a table of layouts: each layout's tag ("layout/<name>_0") and the binding made for it.
 */
public abstract class LayoutTableMapper extends DataBinderMapper {
    private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> bindings = new SparseArray<>();
    private final SparseArray<String> names = new SparseArray<>();
    private final Map<String, Integer> ids = new HashMap<>();

    /**
     * Adding a layout id again replaces its factory and its tag, but the earlier tag still maps to
     * that id in ids.
     */
    protected void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        bindings.put(layoutId, binding);
        names.put(layoutId, "layout/" + name + "_0");
        ids.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = bindings.get(layoutId);
        // A layout that was never added gives null rather than an exception.
        if (binding == null) {
            return null;
        }
        // A view with no tag also fails here. For "dialog_message", the root must carry the tag
        // "layout/dialog_message_0".
        if (!names.get(layoutId).equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + view.getTag());
        }
        return binding.apply(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = ids.get(tag);
        // An unknown tag gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
