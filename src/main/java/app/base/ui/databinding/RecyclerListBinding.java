/*
 * The layout is a bare RecyclerView: one slot and no includes. The root itself is cast, so any
 * other root type throws ClassCastException.
 */
package app.base.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.codes.databinding.PlainBinding;

public class RecyclerListBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 1, null));
        this.recyclerView = (RecyclerView) getRoot();
    }
}
