/*
 * A RecyclerItem plus the header text that StickyListAdapter groups rows under.
 */
package belmevo.app.uikit.widget.sticky;

import app.base.ui.binder.recycler.RecyclerItem;

public class StickyListItem extends RecyclerItem {
    public final String header;

    public StickyListItem(int layoutId, Object data, String header) {
        super(layoutId, data);
        this.header = header;
    }
}
