/*
 * Binds a product card: a picture loaded from a URL, six text fields and a flag, driven by ten
 * stored variables. Setters only record values with put, and bind() reads them all back with get
 * and applies them together.
 */
package app.deals.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.feature.deals.databinding.AbstractDealProductBinding;
import app.databinding.BR;

public class ItemCommonProductBinding extends AbstractDealProductBinding {
  /**
   * Slots 1 to 8 of the nine-entry mapBindings array, each cast once in the constructor.
   */
  public final ImageView imageView;
  public final TextView badgeView;
  public final TextView messageView;
  public final TextView nameView;
  public final TextView priceView;
  public final TextView originalPriceView;
  public final TextView discountView;
  public final TextView flagView;

  public ItemCommonProductBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings runs in the argument to this(...) because Java allows no statement before the
    // constructor call; the private constructor then receives the finished array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private ItemCommonProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    imageView = (ImageView) bindings[1];
    badgeView = (TextView) bindings[2];
    messageView = (TextView) bindings[3];
    nameView = (TextView) bindings[4];
    priceView = (TextView) bindings[5];
    originalPriceView = (TextView) bindings[6];
    discountView = (TextView) bindings[7];
    flagView = (TextView) bindings[8];
    // Fields are assigned first, so any bind that follows invalidateAll sees them set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int id) {
    // Only these ten ids are taken; every other id returns false.
    return id == BR.featured || id == BR.newArrival || id == BR.imageUrl || id == BR.badgeText || id == BR.messageName
        || id == BR.productName || id == BR.priceText || id == BR.originalPriceText || id == BR.discountText
        || id == BR.itemClickListener;
  }

  @Override public void setFeatured(boolean v) { put(BR.featured, v); }
  @Override public void setNewArrival(boolean v) { put(BR.newArrival, v); }
  @Override public void setImageUrl(String v) { put(BR.imageUrl, v); }
  @Override public void setBadgeText(String v) { put(BR.badgeText, v); }
  @Override public void setMessageName(String v) { put(BR.messageName, v); }
  @Override public void setProductName(String v) { put(BR.productName, v); }
  @Override public void setPriceText(String v) { put(BR.priceText, v); }
  @Override public void setOriginalPriceText(String v) { put(BR.originalPriceText, v); }
  @Override public void setDiscountText(String v) { put(BR.discountText, v); }
  @Override public void setItemClickListener(View.OnClickListener v) { put(BR.itemClickListener, v); }

  @Override
  protected void bind() {
    app.ui.binding.ImageBindings.loadImage(imageView, get(BR.imageUrl), null, null, null, null, null);
    badgeView.setText(text(get(BR.badgeText)));
    messageView.setText(text(get(BR.messageName)));
    nameView.setText(text(get(BR.productName)));
    priceView.setText(text(get(BR.priceText)));
    originalPriceView.setText(text(get(BR.originalPriceText)));
    discountView.setText(text(get(BR.discountText)));
    // Unset flags come back null and count as false through Boolean.TRUE.equals.
    boolean featured = Boolean.TRUE.equals(get(BR.featured));
    boolean newArrival = Boolean.TRUE.equals(get(BR.newArrival));
    // Featured wins: both true shows "★", only newArrival shows "NEW", and with neither set the
    // text is cleared and the view hidden.
    flagView.setText(featured ? "★" : newArrival ? "NEW" : null);
    flagView.setVisibility(featured || newArrival ? View.VISIBLE : View.GONE);
    // A null listener, as when none was set, removes the root's click handler.
    getRoot().setOnClickListener(get(BR.itemClickListener));
  }
}
