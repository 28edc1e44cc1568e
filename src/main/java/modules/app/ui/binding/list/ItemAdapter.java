/*
 * Module-level name for the shared binding adapter, adding nothing to it.
 */
package modules.app.ui.binding.list;

import shared.app.uikit.binder.adapter.BindingAdapter;

public class ItemAdapter extends BindingAdapter {
}
