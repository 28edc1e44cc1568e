/*
 * Abstract data-binding base for the deal search result page, exposing its coordinator, tabs,
 * toolbar and pager. The static inflate methods create the concrete binding for
 * page_deal_search_result through ViewDataBinding.inflateInternal.
 */
package app.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.databinding.R;

public abstract class DealSearchResultBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final ViewPager pager;

  protected DealSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, TabLayout tabs, Toolbar toolbar,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  public static DealSearchResultBinding inflate(LayoutInflater inflater) {
    // Uses the app's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealSearchResultBinding inflate(LayoutInflater inflater,
                                  Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.page_deal_search_result, null, false, bindingComponent);
  }
}
