/*
 * Shows a dialog listing four labelled times taken from a tracking record that arrives as JSON in
 * the fragment arguments. onCreateDialog parses the JSON with Gson into TrackInfo and hands it to
 * InfoAdapter. The adapter builds its four label–value rows once, in its constructor. The
 * AlertDialog renders those rows through getView and has one button, which dismisses it. If the
 * record is missing or a time is zero, that row shows the empty-text placeholder instead of a
 * formatted time.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.deals.codes.LayoutIds;
import shared.app.modules.track.databinding.ItemTrackAdditionalInfoDialogBinding;
import shared.app.text.keys.AdditionalInfoText;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info.TrackInfo;
import belmevo.app.fundamental.Tools.TimeUtils;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.activityandfragment.dialog.BaseDialog;

public class AdditionalInfoDialog extends BaseDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        Bundle arguments = getArguments();
        // Without a context or arguments there is nothing to build the list from, so the plain
        // base dialog is returned.
        if (context == null || arguments == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        String additionalInfoJson = arguments.getString("ADDITIONAL_INFO_JSON");
        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string. InfoAdapter turns a null record into
        // four placeholder rows rather than failing.
        TrackInfo trackInfo = gson.fromJson(additionalInfoJson, TrackInfo.class);

        return new AlertDialog.Builder(context)
                .setTitle(AdditionalInfoText.TITLE.get())
                .setAdapter(
                        new InfoAdapter(trackInfo),
                        null
                )
                .setPositiveButton(AdditionalInfoText.CONFIRM.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * A fixed list: items is filled only in the constructor, so getCount is always 4 and each
     * position doubles as its row id.
     */
    private static class InfoAdapter extends BaseAdapter {

        private final List<Pair<String, String>> items = new ArrayList<>();

        InfoAdapter(TrackInfo trackInfo) {
            super();
            // Each row pairs a translated label with either a formatted time or the placeholder.
            // The order of these four adds is the order the rows are displayed in.
            items.add(Pair.of(AdditionalInfoText.FIRST_TRACK_TIME.get(), trackInfo == null ? AdditionalInfoText.EMPTY.get() : formatTime(trackInfo.getFirstTrackTime())));
            items.add(Pair.of(AdditionalInfoText.LAST_TRACK_TIME.get(), trackInfo == null ? AdditionalInfoText.EMPTY.get() : formatTime(trackInfo.getLastTrackTime())));
            items.add(Pair.of(AdditionalInfoText.LAST_UPDATE_TIME.get(), trackInfo == null ? AdditionalInfoText.EMPTY.get() : formatTime(trackInfo.getLastUpdateTime())));
            items.add(Pair.of(AdditionalInfoText.LAST_CHANGE_TIME.get(), trackInfo == null ? AdditionalInfoText.EMPTY.get() : formatTime(trackInfo.getLastChangeTime())));
        }

        /**
         * A zero timestamp counts as "not set". For example, getLastChangeTime() returning 0 shows
         * the placeholder text and never reaches TimeUtils.format.
         */
        private String formatTime(long timeStamp) {
            if (timeStamp == 0) {
                return AdditionalInfoText.EMPTY.get();
            }
            return TimeUtils.format(timeStamp);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            ItemTrackAdditionalInfoDialogBinding dataBinding = null;
            if (view == null) {
                dataBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        LayoutIds.item_track_additional_info_dialog,
                        viewGroup,
                        false
                );
                itemView = dataBinding.getRoot();
            } else {
                // Reuse the binding attached to the recycled view
                dataBinding = DataBindingUtil.getBinding(view);
                itemView = view;
            }
            // getBinding returns null for a view that was not created through data binding. Such a
            // view is returned as it is, without a label or value set.
            if (dataBinding == null) {
                return itemView;
            }

            // first holds the label and second the value, matching the order of the Pair.of calls
            // in the constructor.
            dataBinding.setLabel(items.get(i).first);
            dataBinding.setValue(items.get(i).second);
            return itemView;
        }
    }
}
