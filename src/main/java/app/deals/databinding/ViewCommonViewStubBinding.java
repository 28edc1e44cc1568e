/*
 * Binds nothing. accepts refuses every id, so setVariable always returns false, and bind() is
 * empty. The constructor only tags the root and requests the first, empty bind.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewCommonViewStubBinding extends VariableBinding {
  public ViewCommonViewStubBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    mapBindings(bindingComponent, root, 1, null, null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    return false;
  }

  @Override
  protected void bind() {
  }
}
