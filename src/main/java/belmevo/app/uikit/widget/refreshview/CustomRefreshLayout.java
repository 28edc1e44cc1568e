/*
 * Pull-to-refresh layout that forwards the swipe to a replaceable delegate and takes its spinner
 * position from a RefreshViewHolder.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新; 下拉时调用 delegate.onRefresh (canRefresh 是加载更多的开关)
 */
public class CustomRefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener delegate;

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so setDelegate swaps only the delegate and the swipe listener
        // never changes; with no delegate, a pull calls no code.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (delegate != null) delegate.onRefresh(CustomRefreshLayout.this);
            }
        });
    }

    public void setDelegate(OnRefreshListener delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        // The spinner starts at the holder's offset and comes to rest distance pixels lower; false
        // turns off scaling.
        setProgressViewOffset(false, holder.offset, holder.offset + holder.distance);
    }

    public interface OnRefreshListener {
        /**
         * Returns whatever onLoadMore returns, which is false unless overridden.
         */
        default boolean canRefresh(CustomRefreshLayout layout) {
            return onLoadMore(layout);
        }

        void onRefresh(CustomRefreshLayout layout);

        /** The load-more switch under the result page's name. */
        default boolean onLoadMore(CustomRefreshLayout layout) {
            return false;
        }
    }
}
