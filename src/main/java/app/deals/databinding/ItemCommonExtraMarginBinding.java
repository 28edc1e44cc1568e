/*
 * Sets its root view's height from the bound model, which makes the row a spacer of variable size.
 */
package app.deals.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.core.uikit.widget.common.ExtraMarginModel;
import app.databinding.BR;

public class ItemCommonExtraMarginBinding extends VariableBinding {
  public ItemCommonExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    mapBindings(bindingComponent, root, 1, null, null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    return variableId == BR.model;
  }

  @Override
  protected void bind() {
    ExtraMarginModel model = get(BR.model);
    ViewGroup.LayoutParams params = getRoot().getLayoutParams();
    // Nothing changes when no model is set or the root has no layout params yet, so the view keeps
    // its current height.
    if (model != null && params != null) {
      params.height = model.getHeight();
      getRoot().setLayoutParams(params);
    }
  }
}
