/*
 * Binds an icon list item's views from its variables: most setters store a value, set a bit in
 * mDirtyFlags, notify property listeners and request a rebind, and executeBindings later takes and
 * clears the bits and updates only the views whose inputs changed. Bit 0x400, set by
 * invalidateAll, is part of every mask tested there, so a full refresh touches every view. The
 * expanded flag picks both the icon and the title and subtitle colors, while selected, label and
 * badge drive visibility.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.ui.view.adapter.ImageAdapter;
import app.main.ui.view.adapter.TextAdapter;
import app.main.ui.view.adapter.VisibilityAdapter;
import belmevo.app.R;

public class IconItemBindingImpl extends IconItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no included layouts and no id lookups, mapBindings returns the six views in fixed slots 0
   * to 5, which the private constructor casts.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout container;

  @NonNull
  private final ImageView iconView;

  @NonNull
  private final TextView labelView;

  @NonNull
  private final TextView subtitleView;

  @NonNull
  private final View badgeView;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x400. Bits:
   * 0x2 rightIcon, 0x4 badge, 0x8 expanded, 0x10 selected, 0x20 leftIcon, 0x40 title, 0x80
   * subtitle, 0x100 label, 0x200 click listener.
   */
  private long mDirtyFlags = -1L;
  public IconItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slots: 0 container, 1 icon, 2 title, 3 label, 4 subtitle, 5 badge; each view's tag is cleared
   * once it has been mapped.
   */
  private IconItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (android.widget.TextView) bindings[3];
    this.labelView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[4];
    this.subtitleView.setTag(null);
    this.badgeView = (android.view.View) bindings[5];
    this.badgeView.setTag(null);
    // setRootTag links the root view to this binding; invalidateAll comes last so the first pass
    // runs only after every view field has been assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Setters and executeBindings touch mDirtyFlags under this same lock.
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1024;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed to super is 0), so field
    // changes never trigger a rebind.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Maps each variable id to its setter and returns false for any other id; a value of the wrong
    // type throws ClassCastException, and null for expanded or selected throws
    // NullPointerException when unboxed into the boolean parameter.
    if (102 == variableId) {
      setIconEnabled((java.lang.Boolean) variable);
    }
    else if (305 == variableId) {
      setRightIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (276 == variableId) {
      setBadge((java.lang.Boolean) variable);
    }
    else if (270 == variableId) {
      setExpanded((java.lang.Boolean) variable);
    }
    else if (100 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (271 == variableId) {
      setLeftIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (88 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (297 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (307 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (170 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized (this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  @Override
  public void setIconEnabled(@Nullable Boolean iconEnabled) {
    this.iconEnabled = iconEnabled;
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized (this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(270);
    super.requestRebind();
  }
  @Override
  public void setBadge(@Nullable Boolean badge) {
    this.badge = badge;
    synchronized (this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(276);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(297);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized (this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }
  public void setLeftIcon(@Nullable Drawable leftIcon) {
    this.leftIcon = leftIcon;
    synchronized (this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(271);
    super.requestRebind();
  }
  public void setRightIcon(@Nullable Drawable rightIcon) {
    this.rightIcon = rightIcon;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(305);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable rightIcon = this.rightIcon;
    java.lang.Boolean badge = this.badge;
    boolean expanded = this.expanded;
    boolean selected = this.selected;
    android.graphics.drawable.Drawable leftIcon = this.leftIcon;
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    java.lang.String label = this.label;
    android.view.View.OnClickListener onClickListener = this.onClickListener;
    boolean labelEmpty = false;
    // safeUnbox turns a null badge into false, so badgeHidden is true for both a null and a false
    // badge.
    boolean badgeHidden = (dirtyFlags & 0x404L) != 0 ? !ViewDataBinding.safeUnbox(badge) : false;
    int titleColor;
    int subtitleColor;
    // Mask 0x42a covers full refresh, leftIcon, expanded and rightIcon, the inputs of the icon
    // choice; the colors inside need only 0x408.
    if ((dirtyFlags & 0x42aL) != 0) {
      // the extra bits set here are not read again below
      if ((dirtyFlags & 0x408L) != 0) {
        if (expanded) {
            dirtyFlags |= 0x1000L | 0x10000L;
        } else {
            dirtyFlags |= 0x800L | 0x8000L;
        }
      }
      if ((dirtyFlags & 0x42aL) != 0) {
        dirtyFlags |= expanded ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x408L) != 0) {
        // Example: expanded true gives both texts color_primary_surface; false gives both
        // text_color_primary_disable_only.
        titleColor = expanded ? ViewDataBinding.getColorFromResource(this.titleView, R.color.color_primary_surface)
            : ViewDataBinding.getColorFromResource(this.titleView, R.color.text_color_primary_disable_only);
        subtitleColor = expanded ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.color_primary_surface)
            : ViewDataBinding.getColorFromResource(this.subtitleView, R.color.text_color_primary_disable_only);
      } else {
        // These zeros are never applied, because the views get colors only under the same 0x408
        // mask.
        titleColor = 0;
        subtitleColor = 0;
      }
    } else {
      titleColor = 0;
      subtitleColor = 0;
    }
    boolean notSelected = (dirtyFlags & 0x410L) != 0 ? !selected : false;
    if ((dirtyFlags & 0x500L) != 0) {
      // TextUtils.isEmpty is true for null as well as an empty string, so a null label counts as
      // empty.
      labelEmpty = TextUtils.isEmpty(label);
    }
    // Example: expanded false with only rightIcon set shows rightIcon; expanded true shows
    // leftIcon, which may be null.
    android.graphics.drawable.Drawable icon = (dirtyFlags & 0x42aL) != 0 ? (expanded ? leftIcon : rightIcon) : null;
    if ((dirtyFlags & 0x408L) != 0) {
      this.titleView.setTextColor(titleColor);
      this.subtitleView.setTextColor(subtitleColor);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      TextAdapter.bindText(this.titleView, title);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      // notSelected goes in the second argument for the title and subtitle but in the third for
      // the icon.
      VisibilityAdapter.bindVisibility(this.titleView, notSelected, null);
      VisibilityAdapter.bindVisibility(this.iconView, null, notSelected);
      VisibilityAdapter.bindVisibility(this.subtitleView, notSelected, null);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      // A null listener removes any click handler from the container.
      this.container.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x42aL) != 0) {
      ImageAdapter.bindImage(this.iconView, null, icon, null, null, null, null);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, label);
      VisibilityAdapter.bindVisibility(this.labelView, null, labelEmpty);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x404L) != 0) {
      VisibilityAdapter.bindVisibility(this.badgeView, null, badgeHidden);
    }
  }
}
