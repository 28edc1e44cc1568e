/*
 * A TextClickBinding with no additions; the constructor just forwards the binding component and
 * root view.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchPromtTitleBinding extends TextClickBinding {
  public ItemDealSearchPromtTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
