package lib.core.ui.binder;

import modules.app.ui.binding.BindingScope;

/** The binding scope under the name the page binders use. */
public class Disposer extends BindingScope {
}
