/*
 * Maps a popup menu id from 1 to 7 to a page key, asks the view model for that page's URL, and
 * loads it in the page WebView reached through the click listener.
 */
package belmevo.app.ui.user.page.dhl.web;

import belmevo.app.uikit.widget.menu.ToolbarMenu;

class NavMenuItemListener implements ToolbarMenu.OnItemClickListener {
    final NavMenuClickListener clickListener;

    NavMenuItemListener(NavMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(int id) {
        String url;
        // Ids match the items built in DHLWebBinding; for example, id 4 loads getPageUrl("price").
        switch (id) {
            case 1:
                url = clickListener.viewModel.getPageUrl("account");
                break;
            case 2:
                url = clickListener.viewModel.getPageUrl("home");
                break;
            case 3:
                url = clickListener.viewModel.getPageUrl("introduction");
                break;
            case 4:
                url = clickListener.viewModel.getPageUrl("price");
                break;
            case 5:
                url = clickListener.viewModel.getPageUrl("notice");
                break;
            case 6:
                url = clickListener.viewModel.getPageUrl("help");
                break;
            case 7:
                url = clickListener.viewModel.getPageUrl("userCenter");
                break;
            default:
                // Unknown ids return without loading anything.
                return;
        }
        clickListener.binding.webView.loadUrl(url);
    }
}
