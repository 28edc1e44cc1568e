/*
 * Same shape for a StickyListHeadersListView root: one slot, no includes, and the cast throws
 * ClassCastException if the layout's root is any other view type.
 */
package app.base.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StickyListBinding extends PlainBinding {
    public final StickyListHeadersListView stickyListView;

    public StickyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
        this.stickyListView = (StickyListHeadersListView) getRoot();
    }
}
