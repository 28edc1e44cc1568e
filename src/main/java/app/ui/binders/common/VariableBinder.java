package app.ui.binders.common;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.tuple.Pair;
import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.RowBinder;

/**
 * Binds a row whose data is an array of (variable id, value) pairs.
 */
public class VariableBinder implements RowBinder {
    @Override
    public void bindRow(BindingCycle scope, Object data, ViewDataBinding binding) {
        for (Pair<?, ?> pair : (Pair<?, ?>[]) data) {
            binding.setVariable((Integer) pair.first, pair.second);
        }
    }
}
