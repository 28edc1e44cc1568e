/*
 * Binds the partner web page: a web view, a hint text view and a bottom bar of navigation buttons.
 * Two variables are accepted, hintText and actionText, but bind copies only hintText to a view.
 * The bottom bar is not among the mapped bindings; it wraps a view found by id, and each of its
 * setters looks its button up again on every call.
 */
package lib.app.ui.deal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.BR;
import app.databinding.R;
import app.deals.databinding.VariableBinding;
import belmevo.app.uikit.activityandfragment.webview.YQWebView;

public class PageLitbWebBinding extends VariableBinding {
  public final YQWebView webView;
  public final TextView hintView;
  public final BottomBar bottomBar;

  public PageLitbWebBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots are mapped; the web view takes slot 1 and the hint view slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PageLitbWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    webView = (YQWebView) bindings[1];
    hintView = (TextView) bindings[2];
    // Found by id on the root instead of through the mapped bindings.
    bottomBar = new BottomBar(root.findViewById(R.id.litb_bottom_bar));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean accepts(int id) {
    // Any other variable id is refused.
    return id == BR.hintText || id == BR.actionText;
  }

  public void setHintText(String v) { put(BR.hintText, v); }
  public void setActionText(String v) { put(BR.actionText, v); }

  @Override
  protected void bind() {
    // Passes the stored hint through the base class's text helper before it reaches the view.
    hintView.setText(text(get(BR.hintText)));
  }

  /** The bottom bar: back, forward, shop home, account, cart, menu. */
  public static class BottomBar {
    private final View root;

    BottomBar(View root) {
      this.root = root;
    }

    public View getRoot() { return root; }
    /**
     * Each setter finds its button by id at call time, so nothing is cached between calls.
     */
    public void setOnBackClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_back).setOnClickListener(l); }
    public void setOnForwardClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_forward).setOnClickListener(l); }
    public void setOnProductClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_product).setOnClickListener(l); }
    public void setOnAccountClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_account).setOnClickListener(l); }
    public void setOnCartClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_cart).setOnClickListener(l); }
    public void setOnMenuClickListener(View.OnClickListener l) { root.findViewById(R.id.litb_menu).setOnClickListener(l); }
  }
}
