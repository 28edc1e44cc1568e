/*
 * Maps each hot keyword string to a chip item whose binding variables are the keyword text and a
 * click listener.
 */
package belmevo.app.ui.deal.module.hot;

import app.core.feature.deal.BR;
import app.core.feature.deal.R;
import shared.app.uikit.binder.adapter.BindingItem;
import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;

class HotKeywordItemConverter implements ListTransforms.Converter<String, BindingItem> {
    /**
     * The view model and keyword list pair from the group row; HotKeywordClickListener reads its
     * first element.
     */
    final Pair pair;

    HotKeywordItemConverter(DealSearchHotViewBinder binder, Pair pair) {
        this.pair = pair;
    }

    @Override
    public BindingItem convert(String keyword) {
        // Values are given as pairs of a data-binding variable id and its value.
        Pair[] pairs = new Pair[]{Pair.create(BR.text, keyword), Pair.create(BR.onClick, new HotKeywordClickListener(this, keyword))};
        return new BindingItem(R.layout.item_deal_search_input_hot_search, pairs);
    }
}
