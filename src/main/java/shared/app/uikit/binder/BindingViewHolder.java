/*
 * Binding scope that also serves as an ItemsManager; ItemBinder creates one for each bound row.
 */
package shared.app.uikit.binder;

import lib.common.widgets.binding.BindingCycle;
import main.app.uikit.list.ItemsManager;

public class BindingViewHolder extends BindingCycle implements ItemsManager {
}
