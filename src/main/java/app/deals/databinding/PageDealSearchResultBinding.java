/*
 * Binds a page with a CoordinatorLayout root, an app bar, tabs, a toolbar and a ViewPager, all
 * handed to DealSearchResultBinding's constructor. Nothing else is bound. The page declares no
 * variables, so setVariable refuses every id and there is never a pending binding to execute.
 */
package app.deals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.databinding.R;

public class PageDealSearchResultBinding extends DealSearchResultBinding {
  /**
   * Maps each layout id to its slot in the array that mapBindings returns; slot 0 stays free for
   * the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.deal_result_app_bar, 1);
    sViewsWithIds.put(R.id.deal_result_tabs, 2);
    sViewsWithIds.put(R.id.deal_result_toolbar, 3);
    sViewsWithIds.put(R.id.deal_result_pager, 4);
  }

  public PageDealSearchResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PageDealSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is cast to CoordinatorLayout, so the cast fails if the layout's root is
    // any other type.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0],
        (TabLayout) bindings[2], (Toolbar) bindings[3], (ViewPager) bindings[4]);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
