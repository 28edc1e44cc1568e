/*
 * Abstract data-binding base for a deal panel that holds a button, an image, a layout and three
 * included PanelItemBinding rows. It declares generic text, span, listener and flag fields, but no
 * setters for them.
 */
package app.deals.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDealPanelBinding extends ViewDataBinding {
  protected String textA;

  protected String textB;

  protected String textC;

  protected SpannableString spanA;

  protected SpannableString spanB;

  protected String textD;

  protected View.OnClickListener listenerA;

  protected View.OnClickListener listenerB;

  protected boolean flag;

  public final AppCompatButton button;

  public final ImageView imageView;

  public final LinearLayout layout;

  public final PanelItemBinding itemOne;

  public final PanelItemBinding itemTwo;

  public final PanelItemBinding itemThree;

  protected AbstractDealPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, ImageView imageView, LinearLayout layout,
      PanelItemBinding itemOne, PanelItemBinding itemTwo, PanelItemBinding itemThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.layout = layout;
    this.itemOne = itemOne;
    // Each included row is registered with setContainedBinding as soon as it is assigned, so
    // rebinds of that child are driven through this parent binding.
    setContainedBinding(this.itemOne);
    this.itemTwo = itemTwo;
    setContainedBinding(this.itemTwo);
    this.itemThree = itemThree;
    setContainedBinding(this.itemThree);
  }
}
