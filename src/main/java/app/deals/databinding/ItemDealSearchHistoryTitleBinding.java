/*
 * Subclass of TextClickBinding with no members of its own beyond a forwarding constructor.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchHistoryTitleBinding extends TextClickBinding {
  public ItemDealSearchHistoryTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
