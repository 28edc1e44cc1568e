/*
 * An adapter that adds nothing to the shared BindingAdapter.
 */
package app.ui.list.adapter;

import shared.app.uikit.binder.adapter.BindingAdapter;

public class ItemAdapter extends BindingAdapter {
}
