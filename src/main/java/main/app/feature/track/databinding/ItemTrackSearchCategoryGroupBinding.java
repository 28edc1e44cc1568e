/*
 * Binding for a category group row; its nested RecyclerView is taken once, in the constructor,
 * from the inherited view(20) lookup.
 */
package main.app.feature.track.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import shared.app.uikit.databinding.TagBinding;

public class ItemTrackSearchCategoryGroupBinding extends TagBinding {
    public final RecyclerView recyclerView;

    public ItemTrackSearchCategoryGroupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = view(20);
    }
}
