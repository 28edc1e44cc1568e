/*
 * Refresh delegate for the active track list: a pull triggers a manual refresh of tracks through
 * the view model held by the owning RefreshStateCallback.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;

class TrackRefreshListener implements CustomRefreshLayout.OnRefreshListener {
    TrackRefreshListener(RefreshStateCallback owner) {this.owner = owner;}

    final RefreshStateCallback owner;

    @Override
    public boolean canRefresh(CustomRefreshLayout customRefreshLayout) {
        return false;
    }

    @Override
    public void onRefresh(CustomRefreshLayout customRefreshLayout) {
        owner.viewModel.refreshTracks(true);
    }
}
