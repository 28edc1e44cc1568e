package app.ui.binders.common;

import shared.app.uikit.databinding.common.SimpleItemBinder;

/**
 * Binds a row whose data is an array of (variable id, value) pairs.
 */
public class VariableBinder extends SimpleItemBinder {
}
