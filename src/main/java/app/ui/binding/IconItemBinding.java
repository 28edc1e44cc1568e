/*
 * Abstract binding holder for an icon list item: it keeps the bound values in protected fields and
 * declares setters that the concrete binding implements to store each value for the next binding
 * pass. Only titleView is exposed as a public view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {
  protected String subtitle;

  protected boolean expanded;

  protected android.view.View.OnClickListener onClickListener;

  protected String label;

  /**
   * badge and iconEnabled are boxed and may be null, unlike the plain booleans expanded and
   * selected.
   */
  protected Boolean badge;

  /**
   * The two drawables get getters here but no abstract setters; setLeftIcon and setRightIcon are
   * declared on the implementing class instead.
   */
  protected Drawable leftIcon;

  protected Drawable rightIcon;

  protected boolean selected;

  protected Boolean iconEnabled;

  protected String title;

  @NonNull
  public final TextView titleView;

  protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @Nullable
  public Boolean getIconEnabled() {
    return iconEnabled;
  }

  @Nullable
  public Drawable getLeftIcon() {
    return leftIcon;
  }

  @Nullable
  public Drawable getRightIcon() {
    return rightIcon;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSelected(boolean selected);

  public abstract void setIconEnabled(@Nullable Boolean iconEnabled);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setExpanded(boolean expanded);

  public abstract void setBadge(@Nullable Boolean badge);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLabel(@Nullable String label);
}
