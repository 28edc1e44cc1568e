/*
 * Binds the web activity layout, which holds two view stubs: one for the toolbar and one for the
 * page. Each stub is wrapped in a ViewStubProxy linked to this binding, so the layout picked for
 * it later is inflated as a child of this binding. The binding has no variables of its own, so it
 * accepts none and bind does nothing.
 */
package lib.app.mvvm.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import app.databinding.R;
import app.deals.databinding.VariableBinding;

/** A web page: a toolbar stub above a page stub. */
public class WebActivityBinding extends VariableBinding {
  /**
   * Maps each stub id to its slot in the array mapBindings fills; three slots are asked for and
   * the stubs take 1 and 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarStub, 1);
    sViewsWithIds.put(R.id.pageStub, 2);
  }

  public final ViewStubProxy toolbarStub;
  public final ViewStubProxy pageStub;

  public WebActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WebActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    toolbarStub = new ViewStubProxy((ViewStub) bindings[1]);
    pageStub = new ViewStubProxy((ViewStub) bindings[2]);
    // Links each proxy to this binding, as ViewStubProxy needs before its stub inflates.
    toolbarStub.setContainingBinding(this);
    pageStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  public static WebActivityBinding inflate(LayoutInflater inflater) {
    // No parent and not attached, so the caller places the root itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_web, null, false);
  }

  @Override
  protected boolean accepts(int variableId) {
    return false;
  }

  @Override
  protected void bind() {
  }
}
