/*
 * Turns each tracking number into a list row of the main track item layout, pairing the number
 * with the view model held by the owning list callback.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import modules.app.ui.binding.list.ListItem;

import app.deals.codes.LayoutIds;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.tuple.Pair;

class ItemConverter implements ListTransforms.Converter<String, ListItem> {
    ItemConverter(ItemListCallback owner) {
        this.owner = owner;
    }

    final ItemListCallback owner;

    @Override
    public ListItem convert(String trackNo) {
        return new ListItem(LayoutIds.item_track_main, Pair.of(trackNo, owner.viewModel));
    }
}
