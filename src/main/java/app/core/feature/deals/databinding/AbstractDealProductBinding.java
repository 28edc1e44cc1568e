/*
 * Declares the product card's setters only; each concrete subclass decides how a value reaches its
 * views. The bindingComponent is typed Object here and is handed unchanged to VariableBinding.
 */
package app.core.feature.deals.databinding;

import android.view.View;

import app.deals.databinding.VariableBinding;

public abstract class AbstractDealProductBinding extends VariableBinding {
  protected AbstractDealProductBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public abstract void setFeatured(boolean featured);

  public abstract void setNewArrival(boolean newArrival);

  /**
   * Takes the URL as a string; loading the image is left to the subclass.
   */
  public abstract void setImageUrl(String imageUrl);

  public abstract void setBadgeText(String badgeText);

  public abstract void setMessageName(String messageName);

  public abstract void setProductName(String productName);

  public abstract void setPriceText(String priceText);

  public abstract void setOriginalPriceText(String originalPriceText);

  public abstract void setDiscountText(String discountText);

  public abstract void setItemClickListener(View.OnClickListener itemClickListener);
}
