/*
 * No views or variables of its own; TextClickBinding, reached through the forwarding constructor,
 * does all the work.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchInputHotSearchBinding extends TextClickBinding {
  public ItemDealSearchInputHotSearchBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
