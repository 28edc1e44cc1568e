/*
 * A RefreshViewHolder with the base 64dp pull distance and an offset of 0.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

public class DefaultRefreshViewHolder extends RefreshViewHolder {
    public DefaultRefreshViewHolder(Context context, boolean loadMoreEnabled) {
        super(context);
    }
}
