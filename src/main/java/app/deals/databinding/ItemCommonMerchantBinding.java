/*
 * Binding for the merchant row; its constructor only forwards to TextClickBinding, which holds all
 * of its behaviour.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonMerchantBinding extends TextClickBinding {
  public ItemCommonMerchantBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
