/*
 * Shows the shop page's overflow popup menu when the bottom bar's menu button is tapped. It
 * defines the item ids shared with MenuItemListener and keeps the item list, view model and page
 * binding that listener reads when an entry is picked.
 */
package belmevo.app.ui.deal.page.lightinthebox.binder;

import android.view.Gravity;
import android.view.View;

import java.util.List;

import lib.app.ui.deal.DimenRes;
import lib.app.ui.deal.databinding.PageLitbWebBinding;

import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel;
import belmevo.app.uikit.utils.PopupMenus;
import belmevo.app.uikit.utils.ResourceUtils;

class MenuClickListener implements View.OnClickListener {
    /**
     * These ids must match the switch in MenuItemListener; an id not handled there makes a
     * selection load nothing.
     */
    final static int ITEM_ID_ADDRESS = 1;
    final static int ITEM_ID_ORDER = 2;
    final static int ITEM_ID_CART = 3;
    final static int ITEM_ID_ACCOUNT = 4;
    final static int ITEM_ID_CUSTOMER_SERVICE = 5;

    final List<PopupMenus.Item> items;
    final DealsLITBWebViewModel model;
    final PageLitbWebBinding binding;

    MenuClickListener(DealsLITBWebViewBinder viewBinder, List<PopupMenus.Item> items,
                      DealsLITBWebViewModel model, PageLitbWebBinding binding) {
        this.items = items;
        this.model = model;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the tapped view at END|BOTTOM. It is offset left by margin_8,
        // and vertically by the view's height minus margin_8. Example: a 48 px button with an 8 px
        // margin gives offsets of -8 and 40.
        PopupMenus.show(v, items, new MenuItemListener(this), Gravity.END | Gravity.BOTTOM,
                -ResourceUtils.getDimensionPixelSize(DimenRes.margin_8), v.getHeight() - ResourceUtils.getDimensionPixelSize(DimenRes.margin_8));
    }
}
