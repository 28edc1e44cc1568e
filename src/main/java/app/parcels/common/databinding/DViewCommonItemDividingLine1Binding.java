package app.parcels.common.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class DViewCommonItemDividingLine1Binding extends PlainBinding {
    public DViewCommonItemDividingLine1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getRoot().getLayoutParams();
        if (variableId == app.deals.codes.ResultCodes.marginStart) {
            if (params != null) {
                params.setMarginStart((Integer) value);
            }
            return true;
        }
        if (variableId == app.deals.codes.ResultCodes.marginEnd) {
            if (params != null) {
                params.setMarginEnd((Integer) value);
            }
            return true;
        }
        return false;
    }
}
