/*
 * Turns a chosen popup item id into a shop URL key, asks the view model for that URL and loads it
 * into the page's WebView through the binding held by MenuClickListener.
 */
package belmevo.app.ui.deal.page.lightinthebox.binder;

import belmevo.app.uikit.widget.menu.ToolbarMenu;

class MenuItemListener implements ToolbarMenu.OnItemClickListener {

    final MenuClickListener listener;

    MenuItemListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int itemId) {
        String url;
        // Each id maps to one URL key; the cart entry uses the same "cart" key as the bottom bar's
        // cart button.
        switch (itemId) {
            case MenuClickListener.ITEM_ID_ADDRESS:
                url = listener.model.getUrl("addresses");
                break;
            case MenuClickListener.ITEM_ID_ORDER:
                url = listener.model.getUrl("orders");
                break;
            case MenuClickListener.ITEM_ID_CART:
                url = listener.model.getUrl("cart");
                break;
            case MenuClickListener.ITEM_ID_ACCOUNT:
                url = listener.model.getUrl("account");
                break;
            case MenuClickListener.ITEM_ID_CUSTOMER_SERVICE:
                url = listener.model.getUrl("customerService");
                break;
            // Unknown ids return early, so the WebView keeps its current page.
            default:
                return;
        }
        listener.binding.webView.loadUrl(url);
    }
}
