/*
 * Failure row: a message and an action label, with the click handler on the action view only, all
 * read again from stored variables each time bind() runs.
 */
package app.deals.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;

public class ItemDealSearchResultFailedBinding extends VariableBinding {
  public final TextView messageView;
  public final TextView actionView;

  public ItemDealSearchResultFailedBinding(DataBindingComponent bindingComponent, View root) {
    // Three-entry slot array; the message and action views are slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemDealSearchResultFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    messageView = (TextView) bindings[1];
    actionView = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    return variableId == BR.text || variableId == BR.actionText || variableId == BR.onClick;
  }

  @Override
  protected void bind() {
    messageView.setText(text(get(BR.text)));
    actionView.setText(text(get(BR.actionText)));
    // Only the action view takes taps; a null onClick clears its handler.
    actionView.setOnClickListener(get(BR.onClick));
  }
}
