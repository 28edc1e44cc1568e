/*
 * Binds a status row that shows a state message and a refresh button. A tap passes a one-element
 * list holding this item's tracking record to the parent view model's refresh.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.view.View;

import java.util.Collections;

import app.deals.codes.databinding.InfoStateRefreshBinding;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The refresh row shows the state text from item.second and refreshes only this item's tracking.
 */
public class InfoStateRefreshBinder extends ItemBinder<Pair<TrackResultItemViewModel, String>, InfoStateRefreshBinding> {
    @Override
    protected void bind(BindingHelper bindingHelper, Pair<TrackResultItemViewModel, String> item, InfoStateRefreshBinding binding) {
        binding.setState(item.second);
        binding.setOnRefreshClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read when the button is tapped, so the value trackingModel holds
                // at that moment is the one sent.
                item.first.parent.refresh(Collections.singletonList(item.first.trackingModel.get()));
            }
        });
    }
}
