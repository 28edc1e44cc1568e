/*
 * Answers every lookup as unknown: no binding for a single view or a view array, layout id 0 for
 * any tag, and null for any id name. A caller asking this mapper therefore always gets the
 * not-found result.
 */
package app.parcels.donate;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The donate module's mapper: none of its layouts is shipped, so it maps nothing.
 */
public class DonateDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
