/*
 * Implemented by BindingDelegate and BindingItem. The adapter calls onRowCreated once per inflated
 * row and bindRow on every bind.
 */
package lib.common.widgets.binding;

import androidx.databinding.ViewDataBinding;

/**
 * What the list and pager adapters call on a binder of any family: bind one row's data to its
 * binding within the row's scope.
 */
public interface RowBinder {
    void bindRow(BindingCycle scope, Object data, ViewDataBinding binding);

    default void onRowCreated(ViewDataBinding binding) {
    }
}
