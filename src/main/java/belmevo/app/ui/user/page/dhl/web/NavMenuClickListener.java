/*
 * Opens the bottom bar's popup menu of portal pages and hands the chosen item to a
 * NavMenuItemListener, which reads this object's view model and page binding.
 */
package belmevo.app.ui.user.page.dhl.web;

import android.view.Gravity;
import android.view.View;

import java.util.List;

import core.app.user.ui.R;
import core.app.user.ui.databinding.PageDhlWebBinding;

import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.PopupMenus;

class NavMenuClickListener implements View.OnClickListener {
    /**
     * Package-private so NavMenuItemListener can read these fields.
     */
    final List<PopupMenus.Item> menuItems;
    final DHLWebViewModel viewModel;
    final PageDhlWebBinding binding;

    NavMenuClickListener(List<PopupMenus.Item> menuItems, DHLWebViewModel viewModel, PageDhlWebBinding binding) {
        this.menuItems = menuItems;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The x offset is minus margin_8 and the y offset is the anchor height less margin_8. For
        // example, a 48 px tall anchor with margin_8 at 8 px gives (-8, 40).
        PopupMenus.show(v, this.menuItems, new NavMenuItemListener(this), Gravity.END | Gravity.BOTTOM, -DimensionUtils.getDimension(R.dimen.margin_8), v.getHeight() - DimensionUtils.getDimension(R.dimen.margin_8));
    }
}
