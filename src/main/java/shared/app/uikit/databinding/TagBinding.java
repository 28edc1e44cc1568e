/*
 * Data binding without generated code: setVariable looks up the view tagged binding_<id> and
 * applies the value at once, so nothing is ever pending.
 */
package shared.app.uikit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.BindingIds;

/**
 * 手写的绑定: 变量直接设到标记为 binding_&lt;变量id&gt; 的视图上
 * (点击事件设为其点击, 文字视图显示文字, 其余视图把数值当高度)
 */
public class TagBinding extends ViewDataBinding {

    public TagBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagging the root lets DataBindingUtil.getBinding find this instance from the view.
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(int index) {
        // Searches the root and its descendants and returns the first view with a matching tag, or
        // null if there is none.
        return (V) getRoot().findViewWithTag("binding_" + index);
    }

    protected void setText(int index, CharSequence text) {
        TextView view = view(index);
        if (view != null) view.setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        View view = view(variableId);
        // 没有单独视图的点击事件设到整行上
        if (view == null && value instanceof View.OnClickListener) view = getRoot();
        // False tells the caller that this binding has no use for the variable.
        if (view == null) return false;
        if (value instanceof View.OnClickListener) {
            view.setOnClickListener((View.OnClickListener) value);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value.toString());
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The value must be an Integer here; null or any other type throws.
            params.height = (Integer) value;
            view.setLayoutParams(params);
        }
        // Reached only when a view tagged with the count id exists, because a missing view returns
        // earlier.
        if (variableId == BindingIds.count) {
            // 结果数为0时显示空提示
            View empty = view(BindingIds.emptyText);
            // Only an Integer zero shows the view; a Long 0 or any other value hides it.
            if (empty != null) empty.setVisibility(Integer.valueOf(0).equals(value) ? View.VISIBLE : View.GONE);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
