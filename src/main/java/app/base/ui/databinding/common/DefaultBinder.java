/*
 * VariableBinder under this package's name; it adds no behaviour.
 */
package app.base.ui.databinding.common;

import app.ui.binders.common.VariableBinder;

public class DefaultBinder extends VariableBinder {
}
