/*
 * Binds a code label and a button from three stored values. Setters store the values with put, and
 * bind() later writes the label to one TextView and the enabled state and text to the other.
 * mapBindings is sized 3: the root and two tagged views.
 */
package app.deals.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import lib.app.ui.deal.databinding.DealsGoToLinkBinding;

public class PageDealsGoToLinkBinding extends DealsGoToLinkBinding {
  public final TextView codeView;
  public final TextView buttonView;

  public PageDealsGoToLinkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PageDealsGoToLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    codeView = (TextView) bindings[1];
    buttonView = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int id) {
    return id == BR.codeLabel || id == BR.buttonEnabled || id == BR.buttonText;
  }

  @Override public void setCodeLabel(SpannableString v) { put(BR.codeLabel, v); }
  @Override public void setButtonEnabled(boolean v) { put(BR.buttonEnabled, v); }
  @Override public void setButtonText(String v) { put(BR.buttonText, v); }

  @Override
  protected void bind() {
    // Passed as a CharSequence with no String conversion, so a SpannableString label keeps its
    // spans.
    codeView.setText((CharSequence) get(BR.codeLabel));
    // An unset or null flag counts as false and disables the button.
    buttonView.setEnabled(Boolean.TRUE.equals(get(BR.buttonEnabled)));
    buttonView.setText(text(get(BR.buttonText)));
  }
}
