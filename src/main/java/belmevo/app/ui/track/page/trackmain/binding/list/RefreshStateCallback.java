/*
 * Decides whether pull-to-refresh is enabled from both the current tracking-number list and the
 * view model's refresh flag, and re-runs when either of them changes.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import modules.app.ui.binding.BindingScope;

import modules.app.main.core.databinding.TrackMainLayoutBinding;

import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

class RefreshStateCallback implements BindingScope.FieldPairCallback<List<String>, Boolean> {
    RefreshStateCallback(TrackMainBinding owner, final boolean archived,
                         final TrackMainLayoutBinding binding,
                         final TrackMainViewModel viewModel) {
        this.archived = archived;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    final boolean archived;
    final TrackMainLayoutBinding binding;
    final TrackMainViewModel viewModel;

    @Override
    public BindingScope[] apply(List<String> trackNoList, Boolean enabled) {
        // The archived list and an empty list always disable refresh, whatever the flag holds.
        // Only a non-empty active list follows the flag and gets a TrackRefreshListener delegate
        // that calls back into this callback's view model.
        if (archived || CollectionUtils.isEmpty(trackNoList)) {
            binding.setRefreshEnabled(false);
        } else {
            binding.setRefreshEnabled(enabled);
            binding.refreshLayout.setDelegate(new TrackRefreshListener(this));
        }
        return new BindingScope[0];
    }
}
