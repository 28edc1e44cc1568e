package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.ui.view.adapter.TextAdapter;
import belmevo.app.R;

/**
 * Uses the same views, slots and dirty bits as PromptPagerBindingImpl. PromptBinding.layout is
 * null here too, and the root lives in pagerLayout.
 */
public class PromptPagerBindingImpl2 extends PromptBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only indices 3 and 4 come from view ids. Indices 0 to 2 come from binding tags, which the
    // constructor clears.
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.indicator, 4);
  }

  // views
  @NonNull
  private final RelativeLayout pagerLayout;

  /**
   * The bits are 0x1 title, 0x2 button text, 0x4 title listener, 0x8 button listener and 0x10 full
   * refresh. The starting value -1 keeps everything pending until the first bind.
   */
  private long mDirtyFlags = -1L;
  public PromptPagerBindingImpl2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // 5 is the bindings array length, indices 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromptPagerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.viewpagerindicator.CirclePageIndicator) bindings[4]
        , (android.widget.TextView) bindings[2]
        , null
        , null
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.button.setTag(null);
    this.titleView.setTag(null);
    // The root must be a RelativeLayout for this cast to succeed.
    this.pagerLayout = (android.widget.RelativeLayout) bindings[0];
    this.pagerLayout.setTag(null);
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
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids must equal those passed to notifyPropertyChanged in the matching setter. Unknown ids
    // return false.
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
    // Taking and clearing the flags together under the lock means a setter racing this pass sets
    // its bit for either this pass or the next.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String buttonText = this.buttonText;
    java.lang.String titleText = this.titleText;
    android.view.View.OnClickListener onButtonClickListener = this.onButtonClickListener;
    android.view.View.OnClickListener onTextClickListener = this.onTextClickListener;
    // 0x18 = 0x10 | 0x8, so a full refresh or a new listener both rebind it.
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
