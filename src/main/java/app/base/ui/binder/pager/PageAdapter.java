/*
 * Pages are layout binders plus a list of PageItems; the tab titles come from each item's title
 * field.
 */
package app.base.ui.binder.pager;

import java.util.List;

import lib.common.widgets.binding.RowBinder;
import shared.app.ui.binder.list.ItemPagerAdapter;

/**
 * Pager of titled pages (the tabs), each bound by the binder registered for its layout.
 */
public class PageAdapter extends ItemPagerAdapter {

    public void addPageBinder(int layoutId, RowBinder binder) {
        register(layoutId, binder);
    }

    public void setPages(List<PageItem> newPages) {
        setItems(newPages);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The cast holds as long as items arrive through setPages, which accepts only PageItems.
        return ((PageItem) getItem(position)).title;
    }
}
