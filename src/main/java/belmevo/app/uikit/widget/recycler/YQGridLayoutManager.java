/*
 * Lays out a grid whose span size at each position comes from the adapter's binders. It can also
 * replace the RecyclerView's padding with its own and add equal gaps around items. The span lookup
 * and the gap decoration are installed only when the manager is attached, so setSpacing takes
 * effect only if it is called before attaching, and setEdgeSpacing reads the spacing already set.
 */
package belmevo.app.uikit.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose item binders give the span sizes (SpanSizeProvider: spans taken; SpanCountProvider:
 * items per row), with optional padding and spacing between items.
 */
public class YQGridLayoutManager extends GridLayoutManager {

    public interface SpanSizeProvider {
        int getSpanSize();
    }

    public interface SpanCountProvider {
        int getSpanCount();
    }

    /** Implemented by adapters: the binder of the item at a position. */
    public interface BinderSource {
        Object getBinderAt(int position);
    }

    /**
     * Holds left, top, right and bottom; used only once paddingSet is true, and then it overrides
     * the RecyclerView's own padding for layout.
     */
    private final int[] padding = new int[4];
    private boolean paddingSet;
    private int spacing;

    public YQGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        paddingSet = true;
        requestLayout();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setEdgeSpacing(int edgeSpacing) {
        // Subtracts half the spacing because each item also gets half the spacing on every side.
        // With spacing 16 and edge 24, padding is 16 and the outer gap is 16 + 8 = 24. Call
        // setSpacing first; with spacing 0 the padding equals edgeSpacing.
        setPadding(edgeSpacing - spacing / 2, edgeSpacing - spacing / 2, edgeSpacing - spacing / 2, edgeSpacing - spacing / 2);
    }

    @Override
    public int getPaddingLeft() {
        return paddingSet ? padding[0] : super.getPaddingLeft();
    }

    @Override
    public int getPaddingTop() {
        return paddingSet ? padding[1] : super.getPaddingTop();
    }

    @Override
    public int getPaddingRight() {
        return paddingSet ? padding[2] : super.getPaddingRight();
    }

    @Override
    public int getPaddingBottom() {
        return paddingSet ? padding[3] : super.getPaddingBottom();
    }

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        super.onAttachedToWindow(view);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapters that are not a BinderSource give every item one span.
                Object binder = view.getAdapter() instanceof BinderSource
                        ? ((BinderSource) view.getAdapter()).getBinderAt(position) : null;
                if (binder instanceof SpanSizeProvider) {
                    // Clamped so that a binder asking for more spans than the grid has takes
                    // exactly one full row.
                    return Math.min(getSpanCount(), ((SpanSizeProvider) binder).getSpanSize());
                }
                if (binder instanceof SpanCountProvider) {
                    // Items per row become spans by integer division: with span count 4, two per
                    // row gives 2 spans and three per row gives 1; more per row than there are
                    // spans gives 0, which is raised to 1.
                    return Math.max(1, getSpanCount() / ((SpanCountProvider) binder).getSpanCount());
                }
                return 1;
            }
        });
        if (spacing > 0) {
            // Half the spacing on every side of every item makes full spacing between neighbours;
            // odd spacing loses a pixel, so 5 gives 2 + 2 = 4.
            final int half = spacing / 2;
            view.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(half, half, half, half);
                }
            });
        }
    }
}
