/*
 * Abstract data-binding base for a deal search row with three TextViews. It declares setters for
 * three strings, a click listener and a count; DealSearchItemBindingImpl decides which view shows
 * each value.
 */
package app.deals.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDealSearchItemBinding extends ViewDataBinding {
  protected String primaryText;

  protected String secondaryText;

  protected View.OnClickListener clickListener;

  protected String tertiaryText;

  /**
   * Boxed, so it can be null; the implementation unboxes it with safeUnbox, which turns null into
   * 0.
   */
  protected Integer count;

  public final TextView primaryView;

  public final TextView secondaryView;

  public final TextView tertiaryView;

  protected AbstractDealSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryView, TextView secondaryView, TextView tertiaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTertiaryText(String tertiaryText);

  public abstract void setCount(Integer count);
}
