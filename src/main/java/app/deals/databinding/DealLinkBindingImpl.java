/*
 * Binds the deal link layout. It maps ten views from the root, keeps eight bound values and
 * applies them lazily through a dirty-flag bitmask. Each setter stores its value, sets one bit
 * under the object lock, notifies observers and requests a rebind. executeBindings takes and
 * clears the mask in one step, derives dependent values (title padding, price visibility, icon
 * background, padding) and updates only the views whose bits are set. Bit 0x100 means full
 * invalidation and is part of every check, so the first pass after construction writes every view.
 */
package app.deals.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;
import app.databinding.R;

public class DealLinkBindingImpl extends AbstractDealLinkBinding {
  /**
   * Both are null: the layout has no included layouts and no views captured by id alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final TextView linkView;
  private final TextView dateTextView;
  private final TextView priceTextView;
  private final View iconContainer;
  private final CardView cardView;
  private final TextView titleTextView;

  public DealLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the number of bound views; the indexes 0 to 9 read in the private constructor must
    // stay inside it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DealLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 3, 6, 1 and 4 become the base class's title, container, icon and subtitle views; the
    // remaining indexes are kept in private fields below.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Binding tags are needed only for lookup, so each view's tag is cleared once the view is
    // found; invalidateAll at the end schedules the first full bind.
    this.titleView.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.linkView = (android.widget.TextView) bindings[2];
    this.linkView.setTag(null);
    this.titleTextView = (android.widget.TextView) bindings[5];
    this.titleTextView.setTag(null);
    this.priceTextView = (android.widget.TextView) bindings[7];
    this.priceTextView.setTag(null);
    this.iconContainer = (android.view.View) bindings[8];
    this.iconContainer.setTag(null);
    this.dateTextView = (android.widget.TextView) bindings[9];
    this.dateTextView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Dispatches a generic BR id to its typed setter. It returns false for ids this layout does
    // not bind, so callers can try other bindings; a value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
    if (BR.dateText == variableId) {
      setDateText((String) variable);
    } else if (BR.secondaryClickListener == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    } else if (BR.primaryClickListener == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    } else if (BR.titleSpan == variableId) {
      setTitleSpan((android.text.SpannableString) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    } else if (BR.tertiaryClickListener == variableId) {
      setTertiaryClickListener((View.OnClickListener) variable);
    } else if (BR.iconText == variableId) {
      setIconText((String) variable);
    } else if (BR.priceText == variableId) {
      setPriceText((String) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x40; this text is written into dateTextView.
   */
  @Override
  public void setIconText(String iconText) {
    this.iconText = iconText;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(app.databinding.BR.iconText);
    super.requestRebind();
  }

  /**
   * Bit 0x80; the price text feeds four outputs in executeBindings, so a change also updates price
   * visibility, the icon background and the date view's padding.
   */
  @Override
  public void setPriceText(String priceText) {
    this.priceText = priceText;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(app.databinding.BR.priceText);
    super.requestRebind();
  }

  /**
   * Bit 0x8; the span is set on titleView.
   */
  @Override
  public void setTitleSpan(SpannableString titleSpan) {
    this.titleSpan = titleSpan;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(app.databinding.BR.titleSpan);
    super.requestRebind();
  }

  /**
   * Bit 0x1; this string is written into titleTextView.
   */
  @Override
  public void setDateText(String dateText) {
    this.dateText = dateText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(app.databinding.BR.dateText);
    super.requestRebind();
  }

  /**
   * Bit 0x4 is the bit that refreshes the container's click listener.
   */
  @Override
  public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
    this.tertiaryClickListener = primaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(app.databinding.BR.primaryClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x2 is the bit that refreshes iconView's click listener.
   */
  @Override
  public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
    this.primaryClickListener = secondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(app.databinding.BR.secondaryClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x20 is the bit that refreshes linkView's click listener.
   */
  @Override
  public void setTertiaryClickListener(View.OnClickListener tertiaryClickListener) {
    this.secondaryClickListener = tertiaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(app.databinding.BR.tertiaryClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x10; the subtitle picks the title's end padding and is also passed as the image source
   * for iconView.
   */
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(app.databinding.BR.subtitle);
    super.requestRebind();
  }

  /**
   * Replaces the mask with the invalidate bit instead of OR-ing it in; because every check in
   * executeBindings includes 0x100, all views still refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * Any nonzero mask counts as pending; the field starts as all ones, so a brand-new instance
   * reports pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * With a local field count of 0 no observable fields are registered, so field changes never
   * cause a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under the lock, so a setter running at the same time sets its
    // bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Fields are copied once into locals, so the whole pass works from one consistent set of
    // values.
    java.lang.String dateText = this.dateText;
    android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
    android.view.View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;
    android.text.SpannableString titleSpan = this.titleSpan;
    java.lang.String subtitle = this.subtitle;
    android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    java.lang.String iconText = this.iconText;
    java.lang.String priceText = this.priceText;
    float titlePaddingEnd = 0;
    boolean priceTextEmpty = false;
    float priceViewPaddingRight = 0;
    android.graphics.drawable.Drawable iconContainerBackground = null;
    boolean priceTextEmpty_1 = false;
    boolean priceTextNotEmpty = false;

    // A null or empty subtitle gives the title an end padding of margin_44, any other subtitle
    // margin_8.
    if ((dirtyFlags & 0x110L) != 0) {
        boolean subtitleEmpty = android.text.TextUtils.isEmpty(subtitle);
        if((dirtyFlags & 0x110L) != 0) {
            if(subtitleEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        titlePaddingEnd = subtitleEmpty ? titleView.getResources().getDimension(R.dimen.margin_44) : titleView.getResources().getDimension(R.dimen.margin_8);
    }
    // A non-empty price selects the coupon background and margin_32 padding. An empty price
    // selects the deal background and margin_24, and sets priceTextEmpty, which is passed to the
    // visibility helper.
    if ((dirtyFlags & 0x180L) != 0) {

        priceTextEmpty_1 = android.text.TextUtils.isEmpty(priceText);
        priceTextNotEmpty = !priceTextEmpty_1;
        if((dirtyFlags & 0x180L) != 0) {
            if(priceTextNotEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        priceTextEmpty = priceTextEmpty_1;
        iconContainerBackground = priceTextNotEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconContainer.getContext(), R.drawable.ic_link_coupon_btn) : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconContainer.getContext(), R.drawable.ic_link_deal_btn);
        priceViewPaddingRight = dateTextView.getResources().getDimension(priceTextNotEmpty ? R.dimen.margin_32 : R.dimen.margin_24);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleSpan);
    }
    // Applied only on full invalidation, because no setter changes them: max lines from
    // deal_link_lines and icon-font glyph codes for linkView and subtitleView.
    if ((dirtyFlags & 0x100L) != 0) {
        app.ui.binding.TextViewBindings.setMaxLines(this.titleView, titleView.getResources().getInteger(R.integer.deal_link_lines));
        app.ui.binding.TextViewBindings.setIconFont(this.linkView, "f02c");
        app.ui.binding.TextViewBindings.setIconFont(this.subtitleView, "f009");
    }
    // Title padding and the icon image both depend on the subtitle bit, so they are applied
    // together.
    if ((dirtyFlags & 0x110L) != 0) {
        app.ui.binding.ViewBindings.setPadding(this.titleView, null, titlePaddingEnd, null, null, null);
        app.ui.binding.ImageBindings.loadImage(this.iconView, subtitle, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        this.container.setOnClickListener(tertiaryClickListener);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        this.iconView.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        this.linkView.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, dateText);
    }
    // All four price-dependent outputs are applied together; the padding goes to dateTextView, the
    // view that shows iconText.
    if ((dirtyFlags & 0x180L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, priceText);
        app.ui.binding.ViewBindings.setVisibility(this.priceTextView, null, priceTextEmpty);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconContainer, iconContainerBackground);
        app.ui.binding.ViewBindings.setPadding(this.dateTextView, priceViewPaddingRight, null, null, null, null);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, iconText);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: dateText
      0x2L: primaryClickListener
      0x4L: tertiaryClickListener
      0x8L: titleSpan
      0x10L: subtitle
      0x20L: secondaryClickListener
      0x40L: iconText
      0x80L: priceText
      0x100L: invalidate all
      0x200L, 0x800L: priceText is empty
      0x400L, 0x1000L: priceText is not empty
      0x2000L: subtitle is not empty
      0x4000L: subtitle is empty
    flag mapping end*/
}
