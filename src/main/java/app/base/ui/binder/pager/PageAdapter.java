package app.base.ui.binder.pager;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

/**
 * Pager of titled pages (the tabs), each bound by the binder registered for its layout.
 */
public class PageAdapter extends PagerAdapter {
    private final SparseArray<RowBinder> binders = new SparseArray<>();
    private final List<PageItem> pages = new ArrayList<>();

    public void addPageBinder(int layoutId, RowBinder binder) {
        binders.put(layoutId, binder);
    }

    public void setPages(List<PageItem> newPages) {
        pages.clear();
        pages.addAll(newPages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageItem page = pages.get(position);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), page.layoutId, container, false);
        BindingCycle scope = new BindingCycle();
        binders.get(page.layoutId).bindRow(scope, page.data, binding);
        container.addView(binding.getRoot());
        return new Object[]{binding.getRoot(), scope};
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) ((Object[]) object)[0]);
        ((BindingCycle) ((Object[]) object)[1]).dispose();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((Object[]) object)[0];
    }
}
