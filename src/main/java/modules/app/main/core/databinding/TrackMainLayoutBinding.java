/*
 * Main list page binding: views 20, 21 and 22 are the refresh layout, its list and the progress
 * view.
 */
package modules.app.main.core.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;
import shared.app.uikit.databinding.TagBinding;

/**
 * 首页一个列表: 下拉刷新里的列表, 和查询中的进度条
 */
public class TrackMainLayoutBinding extends TagBinding {
    public final RecyclerView recyclerView;
    public final CustomRefreshLayout refreshLayout;

    public TrackMainLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        refreshLayout = view(20);
        recyclerView = view(21);
    }

    public void setRefreshEnabled(Boolean enabled) {
        // Only TRUE enables pull-to-refresh; null disables it.
        refreshLayout.setEnabled(Boolean.TRUE.equals(enabled));
    }

    /** 有单号正在查询时显示进度条; 查询都结束时收起下拉刷新 */
    public void setShowFilter(Boolean busy) {
        view(22).setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE);
        // A null value counts as not busy, so it hides the view and ends the refresh animation
        // too.
        if (!Boolean.TRUE.equals(busy)) refreshLayout.setRefreshing(false);
    }
}
