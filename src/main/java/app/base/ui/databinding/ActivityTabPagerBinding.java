/*
 * Binding for a page with a toolbar, tabs and a pager: four view slots, with the toolbar's binding
 * coming from an included layout.
 */
package app.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.deals.codes.databinding.PlainBinding;

public class ActivityTabPagerBinding extends PlainBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);

    static {
        // Filled in the static block, so it is ready before any constructor hands it to map; the
        // view at slot 0 includes view_toolbar_layout, whose binding lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_toolbar_layout"}, new int[]{1}, new int[]{belmevo.app.R.layout.view_toolbar_layout});
    }

    public final ToolbarLayoutBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityTabPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 4, INCLUDES));
        this.toolbarLayout = (ToolbarLayoutBinding) bound[1];
        this.tabLayout = (TabLayout) bound[2];
        this.viewPager = (ViewPager) bound[3];
    }

    public static ActivityTabPagerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must add the root itself, for
        // example through setContentView.
        return DataBindingUtil.inflate(inflater, belmevo.app.R.layout.activity_tab_pager, null, false);
    }
}
