/*
 * Binds simple items exactly as VariableBinder does, adding nothing.
 */
package base.lib.ui.databinding.items;

import app.ui.binders.common.VariableBinder;

public class SimpleItemBinder extends VariableBinder {
}
