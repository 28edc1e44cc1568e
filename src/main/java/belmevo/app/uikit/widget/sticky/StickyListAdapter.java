/*
 * Backs a sticky-header list. Each item names its row layout, the binder registered for that
 * layout fills the row's data binding, and the header text decides grouping. Binders must be
 * registered with addBinder before items using their layout are shown, and setItems replaces the
 * whole list and refreshes it.
 */
package belmevo.app.uikit.widget.sticky;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * List adapter of bound rows grouped under sticky headers (the items' header texts).
 */
public class StickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final SparseArray<RowBinder> binders = new SparseArray<>();
    /**
     * Registration order sets the view type numbers; a layout registered twice appears twice and
     * counts as two types.
     */
    private final List<Integer> layouts = new ArrayList<>();
    private final List<StickyListItem> items = new ArrayList<>();

    public void addBinder(int layoutId, RowBinder binder) {
        binders.put(layoutId, binder);
        layouts.add(layoutId);
    }

    public void setItems(List<StickyListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StickyListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // At least 1, since the list must report one type even before any binder is registered.
        return Math.max(1, layouts.size());
    }

    @Override
    public int getItemViewType(int position) {
        // A layout that was not registered gets -1 from indexOf, which is raised to type 0.
        return Math.max(0, layouts.indexOf(items.get(position).layoutId));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickyListItem item = items.get(position);
        // A recycled view carries its binding, so that binding is reused instead of inflating the
        // layout again.
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), item.layoutId, parent, false);
        }
        Object old = binding.getRoot().getTag(item.layoutId);
        // Disposes the scope that the previous bind left on this view, tagged under the layout id,
        // before a new scope is made for this item.
        if (old instanceof BindingCycle) {
            ((BindingCycle) old).dispose();
        }
        BindingCycle scope = new BindingCycle();
        binding.getRoot().setTag(item.layoutId, scope);
        binders.get(item.layoutId).bindRow(scope, item.data, binding);
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header is reused only if it is a TextView.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        header.setText(items.get(position).header);
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with equal header text get equal ids and so share one header.
        return items.get(position).header.hashCode();
    }
}
