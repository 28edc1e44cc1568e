/*
 * Adds nothing to TextClickBinding; the constructor passes both arguments straight through.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonTitleBinding extends TextClickBinding {
  public ItemCommonTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
