/*
 * Builds ListItem rows for the deal search list. Each row is a layout id plus an array of Pairs,
 * and each Pair ties a BR variable id to the value that the layout's variable receives.
 */
package core.app.module.deal.items;

import android.view.View;

import app.databinding.BR;
import app.databinding.LayoutRes;
import belmevo.app.fundamental.Tools.tuple.Pair;
import core.app.ui.recycler.model.ListItem;

public class ListItemFactory {
    /**
     * Failed-result row: message text, action label and a click listener for that action.
     */
    public static ListItem errorItem(String message, String action, View.OnClickListener listener) {
        return new ListItem(LayoutRes.item_deal_search_result_failed, new Pair[]{
                Pair.create(BR.text, message), Pair.create(BR.actionText, action), Pair.create(BR.onClick, listener)});
    }

    /**
     * History title row: its text and one click listener for the whole row.
     */
    public static ListItem clearHistoryItem(String text, View.OnClickListener listener) {
        return new ListItem(LayoutRes.item_deal_search_history_title, new Pair[]{
                Pair.create(BR.text, text), Pair.create(BR.onClick, listener)});
    }

    /**
     * One history entry row: the word and the listener that fires when it is tapped.
     */
    public static ListItem historyEntryItem(String text, View.OnClickListener listener) {
        return new ListItem(LayoutRes.item_deal_search_input_history, new Pair[]{
                Pair.create(BR.text, text), Pair.create(BR.onClick, listener)});
    }
}
