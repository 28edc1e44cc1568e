/*
 * Binds an image, five TextViews and a root click listener from seven stored values. The
 * constructor takes the six child views from the array that mapBindings fills for the layout, then
 * calls invalidateAll. Each setter stores its value with put under one of the ids that accepts
 * lists. bind() reads every value back with get and writes them all to the views in one pass, so
 * the setters can be called in any order before it runs.
 */
package app.deals.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import core.app.module.deal.databinding.AbstractDealSearchProductItemBinding;

public class ItemDealSearchResultProductBinding extends AbstractDealSearchProductItemBinding {
  public final ImageView imageView;
  public final TextView messageView;
  public final TextView nameView;
  public final TextView primaryView;
  public final TextView secondaryView;
  public final TextView tertiaryView;

  public ItemDealSearchResultProductBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of 7: slot 0 holds the root and slots 1 to 6 hold the tagged
    // children read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ItemDealSearchResultProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    imageView = (ImageView) bindings[1];
    messageView = (TextView) bindings[2];
    nameView = (TextView) bindings[3];
    primaryView = (TextView) bindings[4];
    secondaryView = (TextView) bindings[5];
    tertiaryView = (TextView) bindings[6];
    setRootTag(root);
    // Called last, once every view field is assigned, because bind() writes to all six views.
    invalidateAll();
  }

  @Override
  protected boolean accepts(int variableId) {
    // clickListener is accepted along with the six display values, and every other id is refused.
    return variableId == BR.imageUrl || variableId == BR.messageName || variableId == BR.productName
        || variableId == BR.primaryText || variableId == BR.secondaryText || variableId == BR.tertiaryText
        || variableId == BR.clickListener;
  }

  @Override public void setImageUrl(String v) { put(BR.imageUrl, v); }
  @Override public void setMessageName(String v) { put(BR.messageName, v); }
  @Override public void setProductName(String v) { put(BR.productName, v); }
  @Override public void setPrimaryText(String v) { put(BR.primaryText, v); }
  @Override public void setSecondaryText(String v) { put(BR.secondaryText, v); }
  @Override public void setTertiaryText(String v) { put(BR.tertiaryText, v); }
  @Override public void setClickListener(View.OnClickListener v) { put(BR.clickListener, v); }

  @Override
  protected void bind() {
    app.ui.binding.ImageBindings.loadImage(imageView, get(BR.imageUrl), null, null, null, null, null);
    messageView.setText(text(get(BR.messageName)));
    nameView.setText(text(get(BR.productName)));
    primaryView.setText(text(get(BR.primaryText)));
    secondaryView.setText(text(get(BR.secondaryText)));
    tertiaryView.setText(text(get(BR.tertiaryText)));
    // The listener is set on the root, so a tap anywhere in the row fires it.
    getRoot().setOnClickListener(get(BR.clickListener));
  }
}
