/*
 * Binds the header part of a track result row. It sets a fixed title, subtitle, gray background
 * and action button once per bind. It also registers observers on the item cycle for the carrier
 * text and a refresh indicator. These observers keep updating the binding from the item view
 * model's live data until that cycle is disposed.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.view.View;

import lib.common.resources.strings.ActionTexts;
import lib.common.resources.strings.HeaderTexts;
import lib.common.resources.strings.TrackResultTexts;
import lib.common.track.ui.R;
import lib.common.track.ui.databinding.TrackResultHeaderBinding;
import lib.common.track.ui.utils.text.TrackModelFormatter;
import lib.common.widgets.binding.BindingCycle;
import lib.common.widgets.binding.BindingDelegate;
import lib.common.widgets.databinding.ActionButtonBinding;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.utils.DimensionUtils;

/**
 * track result综合行
 */

public class TrackResultHeaderDelegate extends BindingDelegate<TrackResultItemViewModel, TrackResultHeaderBinding> {

	/**
	 * Wires the action button to call the parent page's navigator and sets its label from the
	 * action texts.
	 */
	private void setupActions(final TrackResultItemViewModel itemVM, TrackResultHeaderBinding vdb) {
		ActionButtonBinding actionBinding = vdb.action;
		actionBinding.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemVM.parent.navigator.navigate(1);
			}
		});
		actionBinding.setText(ActionTexts.actionLabel.get());
	}

	@Override
	protected void onBind(BindingCycle itemCycle, final TrackResultItemViewModel vm, final TrackResultHeaderBinding vdb) {
		setupActions(vm, vdb);
		vdb.setBackground(DimensionUtils.toDrawable(DimensionUtils.getColor(R.color.gray_200)));
		vdb.setTitle(HeaderTexts.title.get());
		vdb.setSubtitle(TrackResultTexts.headerSubtitle.get());

		// This is the same signal that makes the header the visible variant in the row, so the
		// refresh indicator shows exactly while the header is shown and hides otherwise.
		ShareTextHelper.bindCarrierChanged(vm, itemCycle, new BindingCycle.Callback<Boolean>() {
			@Override
			public BindingCycle[] onChanged(Boolean showHeader) {
				if (showHeader != null) {
					if (showHeader) {
						vdb.refreshIndicator.show();
					} else {
						vdb.refreshIndicator.hide();
					}
				}
				return new BindingCycle[0];
			}
		});
		itemCycle.observe(vm.trackingModel, new BindingCycle.Callback<TrackingDALModel>() {
			@Override
			public BindingCycle[] onChanged(TrackingDALModel dbModel) {
				// A missing model leaves the previous carrier text in place instead of clearing
				// it.
				if (dbModel == null) {
					return new BindingCycle[0];
				}


				vdb.setCarrierText(TrackModelFormatter.getCarrierText(dbModel));


				return new BindingCycle[0];
			}
		});

		// Header taps are handled by the item view model's onHeaderClicked.
		vdb.setOnHeaderClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vm.onHeaderClicked();
			}
		});
	}

}
