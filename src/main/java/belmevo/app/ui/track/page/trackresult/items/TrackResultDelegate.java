/*
 * Binds one string-keyed track result row to the item view model that the page view model finds
 * for that key. The row has a header and a detail sub-binding, and both are bound on every bind. A
 * combined carrier/result signal then decides which of the two is visible. The child cycles are
 * tied to the row's cycle, so they are torn down together with it.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.text.TextUtils;
import android.view.View;

import lib.common.track.ui.databinding.TrackResultItemBinding;
import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.BindingDelegate;
import lib.common.widgets.binding.list.diff.ItemDiffCallback;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

/**
 * Binds a track result row made of a header and a detail part;
 * only one of the two is visible, depending on the carrier / track state.
 */

public class TrackResultDelegate extends BindingDelegate<Pair<TrackResultViewModel, String>, TrackResultItemBinding> implements
		ItemDiffCallback<Pair<TrackResultItemViewModel, String>> {

	private final TrackResultHeaderDelegate headerDelegate = new TrackResultHeaderDelegate();
	private final TrackResultItemBinder detailDelegate = new TrackResultItemBinder();

	/**
	 * Contents are always reported equal, so only areItemsTheSame decides matching, and live
	 * updates come from the observers set up in onBind.
	 */
	@Override
	public boolean areContentsTheSame(Pair<TrackResultItemViewModel, String> oldItem, Pair<TrackResultItemViewModel, String> newItem) {
		return true;
	}

	@Override
	public boolean areItemsTheSame(Pair<TrackResultItemViewModel, String> oldItem, Pair<TrackResultItemViewModel, String> newItem) {
		// Rows match by their string key; TextUtils.equals also treats two null keys as equal.
		return TextUtils.equals(oldItem.second, newItem.second);
	}

	@Override
	protected void onBind(BindingCycle itemCycle, Pair<TrackResultViewModel, String> dataItem, final TrackResultItemBinding vdb) {
		TrackResultViewModel itemsVM = dataItem.first;
		// If no item view model exists for the key, the row stays unbound and no child cycles are
		// created or registered for disposal.
		final TrackResultItemViewModel vm = itemsVM.findItem(dataItem.second);
		if (vm == null) {
			return;
		}

		ShareTextHelper.bindCarrierChanged(vm, itemCycle, new BindingCycle.Callback<Boolean>() {
			@Override
			public BindingCycle[] onChanged(Boolean newValue) {
				// True shows the header and hides the detail, and false does the reverse, so
				// exactly one is visible; a null value keeps the current visibility.
				if (newValue != null) {
					vdb.header.getRoot().setVisibility(newValue ? View.VISIBLE : View.GONE);
					vdb.detail.getRoot().setVisibility(!newValue ? View.VISIBLE : View.GONE);
				}
				return new BindingCycle[0];
			}
		});

		final BindingCycle streamHeader = headerDelegate.bind(vm, vdb.header);
		final BindingCycle streamDetail = detailDelegate.bind(vm, vdb.detail);
		// Disposing the row cycle disposes both child cycles, so their observers stop when the row
		// is unbound.
		itemCycle.onDispose(new Runnable() {
			@Override
			public void run() {
				streamHeader.dispose();
				streamDetail.dispose();
			}
		});


	}
}
