/*
 * Abstract binding for the main page layout that exposes its RecyclerView and
 * DisableSwipeViewPager as public final views; both inflate helpers end in inflating
 * R.layout.page_yq_main, the one-argument form using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.widget.DisableSwipeViewPager;

public abstract class PageMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DisableSwipeViewPager pager;

  protected PageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, DisableSwipeViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pager = pager;
  }

  @NonNull
  public static PageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the root is not added to any view group, so the caller
    // must place getRoot() itself.
    return ViewDataBinding.<PageMainBinding>inflateInternal(inflater, R.layout.page_yq_main, null, false, component);
  }
}
