/*
 * Binds the deal search row. It maps four views, stores five bound values and applies them through
 * a dirty-flag bitmask: each setter sets one bit and requests a rebind, and executeBindings
 * consumes the mask. The count controls the visibility of two text views, and the other values are
 * routed to views as noted below. Bit 0x20 means full invalidation and is included in every check,
 * so the first pass writes everything.
 */
package app.deals.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BR;

public class DealSearchItemBindingImpl extends AbstractDealSearchItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout container;

  public DealSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The layout has 4 bound views, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DealSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indexes 2, 3 and 1 become the primary, secondary and tertiary views; index 0, the root
    // LinearLayout, is kept privately.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.primaryView.setTag(null);
    this.secondaryView.setTag(null);
    this.tertiaryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false; a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (BR.primaryText == variableId) {
      setPrimaryText((String) variable);
    } else if (BR.secondaryText == variableId) {
      setSecondaryText((String) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (BR.tertiaryText == variableId) {
      setTertiaryText((String) variable);
    } else if (BR.count == variableId) {
      setCount((java.lang.Integer) variable);
    } else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPrimaryText(String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(app.databinding.BR.primaryText);
    super.requestRebind();
  }

  /**
   * Bit 0x2; this text is shown in tertiaryView.
   */
  @Override
  public void setSecondaryText(String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(app.databinding.BR.secondaryText);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(app.databinding.BR.clickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x8; this text is shown in secondaryView, the same view that receives the click listener.
   */
  @Override
  public void setTertiaryText(String tertiaryText) {
    this.tertiaryText = tertiaryText;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(app.databinding.BR.tertiaryText);
    super.requestRebind();
  }

  /**
   * Bit 0x10 makes executeBindings recompute both visibility flags.
   */
  @Override
  public void setCount(Integer count) {
    this.count = count;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(app.databinding.BR.count);
    super.requestRebind();
  }

  /**
   * Sets only the invalidate bit; every check includes 0x20, so all views refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is taken and cleared under the lock, so bits set concurrently wait for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String primaryText = this.primaryText;
    java.lang.String secondaryText = this.secondaryText;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String tertiaryText = this.tertiaryText;
    java.lang.Integer count = this.count;
    boolean countBelowThree = false;
    boolean countNotZero = false;

    // A null count unboxes to 0. Examples: count 0 gives countNotZero false and countBelowThree
    // true; count 2 makes both true; count 5 gives countNotZero true and countBelowThree false.
    if ((dirtyFlags & 0x30L) != 0) {

            // read count.intValue()
            countBelowThree = (androidx.databinding.ViewDataBinding.safeUnbox(count))< (3);
            // read count.intValue()
            countNotZero = (androidx.databinding.ViewDataBinding.safeUnbox(count)) != (0);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, primaryText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // primaryView's visibility follows countNotZero and secondaryView's follows
        // countBelowThree, through the project's ViewBindings helper.
        app.ui.binding.ViewBindings.setVisibility(this.primaryView, null,countNotZero);
        app.ui.binding.ViewBindings.setVisibility(this.secondaryView, null,countBelowThree);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.secondaryView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, tertiaryText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, secondaryText);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: primaryText
      0x2L: secondaryText
      0x4L: clickListener
      0x8L: tertiaryText
      0x10L: count
      0x20L: invalidate all
    flag mapping end*/
}
