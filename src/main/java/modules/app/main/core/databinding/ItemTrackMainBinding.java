/*
 * Track row binding that adds a more button and two status views, looked up by view(10), view(11)
 * and view(12).
 */
package modules.app.main.core.databinding;

import android.view.View;

import shared.app.track.ui.databinding.TrackInfoBinding;

/**
 * 首页单号行: 单号信息, 更多按钮, 未读点, 查询中提示
 */
public class ItemTrackMainBinding extends TrackInfoBinding {
    public final View moreView;

    public ItemTrackMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        moreView = view(10);
    }

    public void setUnread(boolean unread) {
        // INVISIBLE keeps the dot's space, so the row doesn't shift; the updating view below uses
        // GONE and collapses instead.
        view(11).setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
    }

    public void setUpdating(boolean updating) {
        view(12).setVisibility(updating ? View.VISIBLE : View.GONE);
    }
}
