/*
 * Static helpers only, hence the private constructor.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Puts an adapter (and a layout manager, linear by default) on a RecyclerView. */
public final class RecyclerSetup {
    private RecyclerSetup() {
    }

    public static void setup(RecyclerView view, RecyclerView.LayoutManager layoutManager,
                             RecyclerView.ItemDecoration decoration, RecyclerView.Adapter<?> adapter) {
        // When no layout manager is given, a vertical LinearLayoutManager is used.
        view.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(view.getContext()));
        if (decoration != null) {
            // Decorations accumulate: calling setup twice on one view with a decoration adds it
            // twice.
            view.addItemDecoration(decoration);
        }
        view.setAdapter(adapter);
    }

    public static void setup(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        setup(view, null, null, adapter);
    }

    /**
     * Same as the two-argument setup.
     */
    public static void attach(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        setup(view, null, null, adapter);
    }
}
