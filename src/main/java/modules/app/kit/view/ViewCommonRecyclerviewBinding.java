/*
 * Binding for a plain list layout whose single mapped view, slot 0, is cast to RecyclerView at
 * construction.
 */
package modules.app.kit.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.app.user.ui.databinding.PlainBinding;

public class ViewCommonRecyclerviewBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public ViewCommonRecyclerviewBinding(View root) {
        super(root);
        recyclerView = (RecyclerView) map(root, 1)[0];
    }
}
