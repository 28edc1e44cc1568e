/*
 * Abstract binding for a deal search product row. It declares setters for the image URL, message
 * name, product name, three text lines and click listener. A concrete subclass supplies the way
 * each value reaches the views, and the constructor passes the binding component and root straight
 * to VariableBinding.
 */
package core.app.module.deal.databinding;

import android.view.View;

import app.deals.databinding.VariableBinding;

public abstract class AbstractDealSearchProductItemBinding extends VariableBinding {
  protected AbstractDealSearchProductItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public abstract void setImageUrl(String imageUrl);

  public abstract void setMessageName(String messageName);

  public abstract void setProductName(String productName);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setTertiaryText(String tertiaryText);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
