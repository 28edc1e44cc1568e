/*
 * Holds the spinner offsets that CustomRefreshLayout.setRefreshViewHolder reads.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

public class RefreshViewHolder {
    int offset;
    final int distance;

    public RefreshViewHolder(Context context) {
        // 64dp in pixels, rounded: a density of 2.0 gives 128.
        distance = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOffset(float offset) {
        this.offset = Math.round(offset);
    }
}
