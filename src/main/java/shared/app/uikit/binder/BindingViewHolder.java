package shared.app.uikit.binder;

import lib.common.widgets.binding.BindingCycle;

public class BindingViewHolder extends BindingCycle {
}
