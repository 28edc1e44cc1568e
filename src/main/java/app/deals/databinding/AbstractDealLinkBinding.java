/*
 * Abstract data-binding base for a deal link item. It exposes four views as public fields and
 * declares setters for eight bound values: four strings, a title span and three click listeners. A
 * concrete binding such as DealLinkBindingImpl stores those values in the protected fields and
 * applies them to its views.
 */
package app.deals.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDealLinkBinding extends ViewDataBinding {
  protected String subtitle;

  protected SpannableString titleSpan;

  protected String dateText;

  protected String priceText;

  protected View.OnClickListener primaryClickListener;

  protected View.OnClickListener secondaryClickListener;

  protected String iconText;

  protected View.OnClickListener tertiaryClickListener;

  public final TextView titleView;

  public final FrameLayout container;

  public final ImageView iconView;

  public final TextView subtitleView;

  /**
   * The subclass picks these views out of its mapped bindings. The base only keeps the references
   * and passes the component, root and local field count on to ViewDataBinding.
   */
  protected AbstractDealLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FrameLayout container, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitleSpan(SpannableString titleSpan);

  public abstract void setDateText(String dateText);

  public abstract void setPriceText(String priceText);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  public abstract void setIconText(String iconText);

  public abstract void setTertiaryClickListener(View.OnClickListener tertiaryClickListener);
}
