/*
 * Maps the module's three layouts to their binding classes. A binding is created only when both
 * the layout id and the root's layout tag match, and getLayoutId turns a tag back into its layout
 * id.
 */
package belmevo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.IconItemBindingImpl;
import app.ui.binding.PageMainBindingImpl;
import app.ui.binding.PromptBindingImpl;

/** The data-binding mapper of the app module's own layouts (main screen, tab item, guide). */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view whose tag differs, such as one whose tag a binding has already cleared, gets null
        // rather than a second binding.
        if (layoutId == R.layout.page_yq_main && "layout/page_yq_main_0".equals(tag)) {
            return new PageMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_yq_main_bottom_navigation && "layout/item_yq_main_bottom_navigation_0".equals(tag)) {
            return new IconItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_guide_pages && "layout/activity_guide_pages_0".equals(tag)) {
            return new PromptBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // String.valueOf turns a null tag into "null", which matches no case, so the result is 0
        // rather than a NullPointerException.
        switch (String.valueOf(tag)) {
            case "layout/page_yq_main_0":
                return R.layout.page_yq_main;
            case "layout/item_yq_main_bottom_navigation_0":
                return R.layout.item_yq_main_bottom_navigation;
            case "layout/activity_guide_pages_0":
                return R.layout.activity_guide_pages;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
