/*
 * Binds one tracking number row on the home page and its action menu. onBind makes an item view
 * model for the number and redraws the row whenever its stored model, field map or update flag
 * changes. show copies the formatted fields into the binding. showMenu reads the model at the time
 * of the click, picks the archived or active action list and sends each choice to the page's view
 * model or navigator.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import modules.app.main.core.databinding.ItemTrackMainBinding;
import modules.app.ui.binding.BindingScope;
import modules.app.ui.binding.ViewBinder;
import shared.app.track.ui.helper.tracking.EventTextFormatter;
import shared.app.track.ui.helper.tracking.TrackItemFormatter;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;

/**
 * 首页单号行: 点击打开结果页, 更多按钮打开操作菜单(归档/恢复, 置顶, 备注, 删除)
 */
public class TrackItemBinder extends ViewBinder<Pair<String, TrackMainViewModel>, ItemTrackMainBinding> {
    /**
     * The labels are both shown and matched in the menu's switch, so a renamed label must also
     * change its case there.
     */
    public static final String[] ACTIVE_MENU = {"Archive", "Move to top", "Edit remark", "Delete"};
    public static final String[] ARCHIVED_MENU = {"Restore", "Edit remark", "Delete"};

    @Override
    protected void onBind(BindingScope scope, Pair<String, TrackMainViewModel> data, final ItemTrackMainBinding binding) {
        final String trackNo = data.first;
        final TrackMainViewModel viewModel = data.second;
        // A new item view model is made for the number on every bind.
        final TrackMainItemViewModel item = viewModel.createItemViewModel(trackNo);
        scope.bind(item.trackingModel, item.fieldMap, (model, fields) -> {
            // A null model leaves the row as it was until a model arrives.
            if (model != null) show(model, item, binding);
            return new BindingScope[0];
        });
        scope.bind(item.tagged, tagged -> {
            // The updating indicator is on only when tagged is TRUE, so a null value counts as
            // off.
            binding.setUpdating(Boolean.TRUE.equals(tagged));
            return new BindingScope[0];
        });
        binding.setOnItemClick(v -> viewModel.navigator.navigate(20001, trackNo));
        binding.moreView.setOnClickListener(v -> showMenu(v, item, viewModel));
    }

    private static void show(TrackingDALModel model, TrackMainItemViewModel item, ItemTrackMainBinding binding) {
        binding.setTitle(TrackItemFormatter.getTitle(model));
        binding.setSubtitle(TrackItemFormatter.getSubtitle(model));
        binding.setStatusText(TrackItemFormatter.getStatusText(model));
        binding.setStatusColor(TrackItemFormatter.getStatusColor(model));
        binding.setStatusIcon(TrackItemFormatter.getStatusIcon(model));
        binding.setCarrierText(TrackItemFormatter.getCarrierText(model));
        binding.setElapsedText(TrackItemFormatter.getElapsedText(model));
        binding.setUnread(!model.getHadRead());
        TrackInfo.LatestEvent event = TrackItemFormatter.getLatestEvent(model);
        // Without a latest event, the event text and time are blank, and the no-event text fills
        // the row instead.
        binding.setEventText(event == null ? "" : EventTextFormatter.format(event, item.fieldMap.get()));
        binding.setEventTime(event == null ? "" : event.getTime());
        binding.setNoEventText(event == null ? TrackItemFormatter.getNoEventText(model) : "");
    }

    private static void showMenu(View anchor, final TrackMainItemViewModel item, final TrackMainViewModel viewModel) {
        TrackingDALModel model = item.trackingModel.get();
        // The menu opens only for numbers that have a stored model.
        if (model == null) return;
        // The archived state is read once when the menu opens, and the click handler uses the same
        // array, so the index always finds the label that was shown.
        final boolean archived = model.getArchived();
        final String trackNo = item.trackNo;
        new AlertDialog.Builder(anchor.getContext())
                .setTitle(TrackItemFormatter.getTitle(model))
                .setItems(archived ? ARCHIVED_MENU : ACTIVE_MENU, (dialog, which) -> {
                    String action = (archived ? ARCHIVED_MENU : ACTIVE_MENU)[which];
                    switch (action) {
                        case "Archive":
                            viewModel.archiveTracks(Collections.singletonList(trackNo));
                            break;
                        case "Restore":
                            // Restoring an archived number goes through addTracks.
                            viewModel.addTracks(Collections.singletonList(trackNo));
                            break;
                        case "Move to top":
                            viewModel.updateLatestTime(trackNo);
                            break;
                        case "Edit remark":
                            viewModel.openRemarkEdit(trackNo);
                            break;
                        // Only "Delete" reaches this branch. It sends the number as a one-element
                        // "TRACK_NOS" list and waits for the result of request 20003.
                        default:
                            Bundle context = new Bundle();
                            // putStringArrayList needs an ArrayList, so the single-element list is
                            // copied into one.
                            context.putStringArrayList("TRACK_NOS", new ArrayList<>(Collections.singletonList(trackNo)));
                            viewModel.navigator.startForResultWithBundle(20003, context);
                            break;
                    }
                })
                .show();
    }
}
