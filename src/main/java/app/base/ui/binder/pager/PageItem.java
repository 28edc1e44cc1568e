/*
 * A ListItem that also carries the tab title PageAdapter shows for it.
 */
package app.base.ui.binder.pager;

import shared.app.ui.binder.list.ListItem;

public class PageItem extends ListItem {
    public final String title;

    public PageItem(int layoutId, Object data, String title) {
        super(layoutId, data);
        this.title = title;
    }
}
