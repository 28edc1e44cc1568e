/*
 * Row binding built on TagBinding. Each setter writes to the child tagged binding_<index>, and a
 * view missing from the layout is skipped instead of failing. TrackItemFormatter produces the
 * strings and color that these setters take.
 */
package shared.app.track.ui.databinding;

import android.view.View;
import android.widget.TextView;

import shared.app.uikit.databinding.TagBinding;

/**
 * 单号信息行: 标题, 副标题, 状态(文字/颜色/图标), 运输商, 经过时间, 最新事件
 */
public class TrackInfoBinding extends TagBinding {
    /**
     * These numbers share the binding_<n> tag space with BindingIds, so
     * setVariable(BindingIds.count, ...) on this binding reaches the STATUS_ICON view.
     */
    static final int TITLE = 1, SUBTITLE = 2, STATUS_TEXT = 3, STATUS_ICON = 4, CARRIER = 5,
            ELAPSED = 6, EVENT_TEXT = 7, EVENT_TIME = 8, NO_EVENT = 9;

    public TrackInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setTitle(String text) { setText(TITLE, text); }

    public void setSubtitle(String text) {
        setText(SUBTITLE, text);
        View view = view(SUBTITLE);
        // The subtitle is hidden for null or empty text, so a row with no alias shows only its
        // title.
        if (view != null) view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setStatusText(String text) { setText(STATUS_TEXT, text); }

    public void setStatusColor(int color) {
        // The icon is a text glyph, so both views get the same color through setTextColor. Each
        // must be a TextView or the cast fails.
        for (int index : new int[]{STATUS_TEXT, STATUS_ICON}) {
            TextView view = view(index);
            if (view != null) view.setTextColor(color);
        }
    }

    public void setStatusIcon(String icon) { setText(STATUS_ICON, icon); }

    public void setCarrierText(String text) { setText(CARRIER, text); }

    public void setElapsedText(String text) { setText(ELAPSED, text); }

    public void setEditing(boolean editing) {
    }

    public void setEventText(String text) { setText(EVENT_TEXT, text); }

    public void setEventTime(String text) { setText(EVENT_TIME, text); }

    public void setNoEventText(String text) { setText(NO_EVENT, text); }

    public void setOnItemClick(View.OnClickListener listener) {
        // The whole row is the click target, not a child view.
        getRoot().setOnClickListener(listener);
    }
}
