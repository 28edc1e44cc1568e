/*
 * Each page is built fresh from the item list and torn down by disposing the scope stored on its
 * root view.
 */
package shared.app.ui.binder.list;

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
 * Pager of bound pages: one page per item, bound by the binder registered for its layout.
 */
public class ItemPagerAdapter extends PagerAdapter {
    /**
     * One binder per layout id; registering the same id again replaces the earlier binder.
     */
    private final SparseArray<RowBinder> binders = new SparseArray<>();
    private final List<ListItem> items = new ArrayList<>();

    public void register(int layoutId, RowBinder binder) {
        binders.put(layoutId, binder);
    }

    public void setItems(List<? extends ListItem> newItems) {
        items.clear();
        // The items are copied, so later edits to the caller's list do not show until setItems
        // runs again.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    protected ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListItem item = items.get(position);
        // Inflated without attaching, because the root is added to the container explicitly below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), item.layoutId, container, false);
        BindingCycle scope = new BindingCycle();
        // The layout id doubles as the tag key, which setTag(int, Object) accepts because it is a
        // resource id. destroyItem finds the scope again by trying every registered id.
        binding.getRoot().setTag(item.layoutId, scope);
        // Each item's layout must be registered first; otherwise get returns null and this call
        // throws.
        binders.get(item.layoutId).bindRow(scope, item.data, binding);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        for (int i = 0; i < binders.size(); i++) {
            Object scope = view.getTag(binders.keyAt(i));
            if (scope instanceof BindingCycle) {
                ((BindingCycle) scope).dispose();
            }
        }
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages, so
        // setItems always rebinds them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the root view itself.
        return view == object;
    }
}
