/*
 * A recycler adapter that adds nothing to the shared BindingAdapter.
 */
package base.lib.ui.binder.recycler;

public class BindingAdapter extends shared.app.uikit.binder.adapter.BindingAdapter {
}
