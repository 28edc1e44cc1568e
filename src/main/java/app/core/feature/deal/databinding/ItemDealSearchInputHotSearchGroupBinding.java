/*
 * A binding with two view slots that exposes only its RecyclerView. It accepts no variable id and
 * its bind step is empty, so the list is filled by whoever holds the field.
 */
package app.core.feature.deal.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.databinding.VariableBinding;

public class ItemDealSearchInputHotSearchGroupBinding extends VariableBinding {
  public final RecyclerView recyclerView;

  public ItemDealSearchInputHotSearchGroupBinding(DataBindingComponent bindingComponent, View root) {
    // Delegating through this(...) lets mapBindings run before super(), since Java allows no
    // statement ahead of that call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemDealSearchInputHotSearchGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    recyclerView = (RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    return false;
  }

  @Override
  protected void bind() {
  }
}
