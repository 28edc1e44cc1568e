/*
 * Binds a toolbar layout with one variable, the navigation click listener kept under BR.onClick
 * and copied to the toolbar on bind.
 */
package lib.app.mvvm.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import app.deals.databinding.VariableBinding;

public class ToolbarCommonDefaultBinding extends VariableBinding {
  public final Toolbar toolbar;

  public ToolbarCommonDefaultBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots are mapped from the root; the toolbar sits in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ToolbarCommonDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    toolbar = (Toolbar) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int id) {
    // Only BR.onClick is accepted; every other variable id is refused.
    return id == BR.onClick;
  }

  public void setOnNavigationClickListener(View.OnClickListener listener) {
    put(BR.onClick, listener);
  }

  @Override
  protected void bind() {
    // Copies the stored listener to the toolbar's navigation button.
    toolbar.setNavigationOnClickListener(get(BR.onClick));
  }
}
