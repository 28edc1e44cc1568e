/*
 * Adds nothing to ViewCommonViewStubBinding, so it accepts no variables and its bind does nothing.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProgressItemBinding extends ViewCommonViewStubBinding {
  public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
