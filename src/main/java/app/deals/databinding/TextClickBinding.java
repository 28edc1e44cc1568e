/*
 * Binds one TextView and the root's click listener from three variables held in VariableBinding.
 */
package app.deals.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;

/**
 * Binding of a row with one text (BR text or title) and a click listener (BR onClick): chips,
 * prompts, titles, history rows.
 */
public class TextClickBinding extends VariableBinding {
  public final TextView textView;

  public TextClickBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TextClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // When slot 1 has no tagged child, the root itself is used, so in that case the cast fails
    // unless the root is a TextView.
    textView = (TextView) (bindings[1] != null ? bindings[1] : bindings[0]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    return variableId == BR.text || variableId == BR.title || variableId == BR.onClick;
  }

  @Override
  protected void bind() {
    // text wins, and title is shown only when text is null.
    Object text = get(BR.text) != null ? get(BR.text) : get(BR.title);
    textView.setText(text(text));
    getRoot().setOnClickListener(get(BR.onClick));
    // This must come after setOnClickListener, which makes the view clickable even for a null
    // listener; it resets clickable to false when no listener is set.
    getRoot().setClickable(get(BR.onClick) != null);
  }
}
