/*
 * Builds a row for the item_deal_search_hot_title layout whose only variable, BR.title from
 * app.core.uikit, gets the given string.
 */
package app.core.feature.deal.item;

import app.core.feature.deal.R;
import app.core.uikit.BR;
import belmevo.app.fundamental.Tools.tuple.Pair;
import shared.app.uikit.binder.adapter.BindingItem;

public class TitleItems {
    public static BindingItem create(String title) {
        return new BindingItem(R.layout.item_deal_search_hot_title, new Pair[]{Pair.create(BR.title, title)});
    }
}
