/*
 * Binds the prompt layout's title text and button: each of the four setters stores a value, sets
 * one dirty bit, notifies listeners and requests a rebind, and executeBindings applies only the
 * texts and click listeners whose bits are set. The indicator, its layout and the view pager are
 * found by id and handed to the base class but receive no bound values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.ui.view.adapter.TextAdapter;
import belmevo.app.R;

public class PromptBindingImpl extends PromptBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views with these ids fill slots 3 to 5 of the bindings array; slots 0 to 2 hold the root
    // layout, the button and the title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_indicator, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  /**
   * Bits: 0x1 title, 0x2 button text, 0x4 title click listener, 0x8 button click listener, 0x10
   * full refresh; the constructor's invalidateAll replaces the initial all-ones value with 0x10.
   */
  private long mDirtyFlags = -1L;
  public PromptBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.viewpagerindicator.CirclePageIndicator) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // Only the three views not listed in sViewsWithIds have their tags cleared.
    this.button.setTag(null);
    this.titleView.setTag(null);
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any unknown id without touching the fields; a value of the wrong type
    // throws ClassCastException.
    if (40 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (127 == variableId) {
      setButtonText((java.lang.String) variable);
    }
    else if (177 == variableId) {
      setTextClickListener((android.view.View.OnClickListener) variable);
    }
    else if (203 == variableId) {
      setButtonClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String titleText) {
    this.titleText = titleText;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.buttonText = buttonText;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
  @Override
  public void setTextClickListener(@Nullable android.view.View.OnClickListener onTextClickListener) {
    this.onTextClickListener = onTextClickListener;
    synchronized (this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setButtonClickListener(@Nullable android.view.View.OnClickListener onButtonClickListener) {
    this.onButtonClickListener = onButtonClickListener;
    synchronized (this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets a setter that runs mid-pass schedule a new pass
      // instead of losing its bit.
      mDirtyFlags = 0;
    }
    java.lang.String buttonText = this.buttonText;
    java.lang.String titleText = this.titleText;
    android.view.View.OnClickListener onButtonClickListener = this.onButtonClickListener;
    android.view.View.OnClickListener onTextClickListener = this.onTextClickListener;
    // Example: after only setButtonClickListener, dirtyFlags is 0x8, so this test passes while the
    // 0x12, 0x14 and 0x11 tests fail and both texts stay as they were.
    if ((dirtyFlags & 0x18L) != 0) {
      this.button.setOnClickListener(onButtonClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.button, buttonText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.titleView.setOnClickListener(onTextClickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextAdapter.bindText(this.titleView, titleText);
    }
  }
}
