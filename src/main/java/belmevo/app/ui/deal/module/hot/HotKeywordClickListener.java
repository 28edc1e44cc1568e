/*
 * Posts the navigation event for a tapped hot keyword through the view model held in the
 * converter's pair.
 */
package belmevo.app.ui.deal.module.hot;

import android.view.View;

class HotKeywordClickListener implements View.OnClickListener {
    final HotKeywordItemConverter converter;
    final String keyword;

    HotKeywordClickListener(HotKeywordItemConverter converter, String keyword) {
        this.converter = converter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the pair built by DealSearchHotItemProvider, whose first element is
        // the module view model.
        DealSearchHotModuleViewModel searchModuleViewModel = (DealSearchHotModuleViewModel) converter.pair.first;
        // Handled by DealSearchHotNavigationHandler
        searchModuleViewModel.navigationEvent.post(20001, keyword);
    }
}
