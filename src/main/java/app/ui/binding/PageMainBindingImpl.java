/*
 * Every binding hook here does nothing. The constructor only looks up the views and passes them to
 * PageMainBinding, setVariable refuses every id, and nothing is ever pending or re-bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

/** Binding of page_yq_main: the root (0) and the views found by id, list (1) and pager (2); no variables. */
public class PageMainBindingImpl extends PageMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers must match the casts in the private constructor; if one changes without
    // the other, the wrong view is cast.
    sViewsWithIds.put(R.id.list, 1);
    sViewsWithIds.put(R.id.pager, 2);
  }

  public PageMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: the root plus the two ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PageMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (DisableSwipeViewPager) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // By this point the root's layout tag string, the one DataBinderMapperImpl matched, has been
    // cleared; setRootTag then stores this binding on the root.
    setRootTag(root);
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
