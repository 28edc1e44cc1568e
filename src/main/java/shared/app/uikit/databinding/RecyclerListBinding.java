/*
 * Binding for a list with an empty-state view: slot 1 is the RecyclerView and slot 2 is the empty
 * text.
 */
package shared.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.codes.databinding.PlainBinding;

public class RecyclerListBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
        this.recyclerView = (RecyclerView) bound[1];
    }

    public void setShowEmpty(boolean showEmpty) {
        // Both empty-state setters act on slot 2, so the text and its visibility are set
        // separately.
        shown(bound[2], showEmpty);
    }

    public void setEmptyText(String emptyText) {
        text(bound[2], emptyText);
    }
}
