/*
 * Abstract base for a panel item binding that only forwards the component, the root view and the
 * local field count to ViewDataBinding.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one included item of the deal panel.
 */
public abstract class PanelItemBinding extends ViewDataBinding {
  protected PanelItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
