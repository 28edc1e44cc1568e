/*
 * Adds nothing to BindingCycle; ViewBinder makes a new one for each bind.
 */
package app.base.ui.binder;

import lib.common.widgets.binding.BindingCycle;

public class BindingContext extends BindingCycle {
}
