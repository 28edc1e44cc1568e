/*
 * Declares nothing beyond a constructor that passes the component and root to TextClickBinding.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchPromptBinding extends TextClickBinding {
  public ItemDealSearchPromptBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
