/*
 * Declares the binding of the deals go-to-link page: a static inflate helper and three setters,
 * for a code label, the button's enabled state and its text, which a subclass implements.
 */
package lib.app.ui.deal.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.R;
import app.deals.databinding.VariableBinding;

public abstract class DealsGoToLinkBinding extends VariableBinding {
  protected DealsGoToLinkBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static DealsGoToLinkBinding inflate(LayoutInflater inflater) {
    // No parent and not attached; the returned object is the binding class generated for this
    // layout, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.page_deals_go_to_link, null, false);
  }

  public abstract void setCodeLabel(SpannableString codeLabel);

  public abstract void setButtonEnabled(boolean buttonEnabled);

  public abstract void setButtonText(String buttonText);
}
