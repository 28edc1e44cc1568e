/*
 * Its constructor forwards to TextClickBinding and defines nothing else, so all binding logic
 * lives there.
 */
package app.deals.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDealSearchHotTitleBinding extends TextClickBinding {
  public ItemDealSearchHotTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
