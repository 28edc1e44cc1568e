package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

public class DefaultRefreshViewHolder extends RefreshViewHolder {
    final boolean loadMoreEnabled;

    public DefaultRefreshViewHolder(Context context, boolean loadMoreEnabled) {
        super(context);
        this.loadMoreEnabled = loadMoreEnabled;
    }
}
