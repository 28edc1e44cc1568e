package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Shared view of the prompt layouts. Each subclass decides which views it finds, and the pager
 * variant passes null for layout.
 */
public abstract class PromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView titleView;

  /**
   * This is not NonNull because the pager binding passes null here. Only PromptBindingImpl fills
   * it.
   */
  public final RelativeLayout layout;

  @NonNull
  public final ViewPager viewPager;

  protected String buttonText;

  protected android.view.View.OnClickListener onButtonClickListener;

  protected android.view.View.OnClickListener onTextClickListener;

  protected String titleText;

  protected PromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, CirclePageIndicator indicator, TextView titleView, LinearLayout indicatorLayout,
      RelativeLayout layout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.layout = layout;
    this.viewPager = viewPager;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setButtonClickListener(@Nullable android.view.View.OnClickListener onButtonClickListener);

  public abstract void setTextClickListener(@Nullable android.view.View.OnClickListener onTextClickListener);

  public abstract void setTitle(@Nullable String titleText);
}
