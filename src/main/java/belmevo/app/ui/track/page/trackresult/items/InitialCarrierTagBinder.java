/*
 * Builds the small tag group that shows the carrier tag info of a track result. It holds one chip
 * with the tag content and one with the carrier name for the tag id, and each chip copies its raw
 * value to the clipboard when tapped. The group is hidden unless both the content and a non-zero
 * id are present. The chips are drawn by a nested list whose adapter and flexbox layout manager
 * are set up afresh on every bind.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.deals.codes.LayoutIds;
import app.deals.codes.BR;
import app.deals.codes.databinding.CarrierTagGroupBinding;
import app.deals.codes.helper.format.CarrierFormatter;
import app.texts.keys.CarrierTagTexts;
import app.texts.keys.CommonTexts;
import app.texts.keys.Punctuation;
import app.ui.binders.common.VariableBinder;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;
import app.ui.list.adapter.ItemAdapter;
import app.ui.list.adapter.ListItem;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class InitialCarrierTagBinder extends ItemBinder<TrackResultItemViewModel, CarrierTagGroupBinding> {
    /**
     * Copies s as plain text to the system clipboard when the service is available, then posts a
     * copied message through the parent view model's toast value; the toast is set even if no
     * clipboard service was returned.
     */
    private static void copyToClipboard(Context context, TrackResultItemViewModel viewModel, String s){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", s);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        viewModel.parent.toast.set(CommonTexts.copied.text());
    }
    @Override
    protected void bind(BindingHelper bindingHelper, TrackResultItemViewModel item, CarrierTagGroupBinding binding) {
        TrackInfo trackInfo = item.trackInfo().get();
        if (trackInfo == null) {
            binding.setHidden(true);
            return;
        }
        TrackInfo.CarrierTagInfo carrierTagInfo = trackInfo.getCarrierTagInfo();

        if (carrierTagInfo == null) {
            binding.setHidden(true);
            return;
        }

        int tagId = carrierTagInfo.getTagId();
        String originTagContent = carrierTagInfo.getTagContent();
        // Past this point both the content and a non-zero id exist, so both chips below are added.
        if (TextUtils.isEmpty(originTagContent) || tagId == 0) {
            binding.setHidden(true);
            return;
        }

        List<ListItem> list = new ArrayList<>();

        if (!TextUtils.isEmpty(originTagContent)) {
            // The chip shows a label, a separator and the content, while its click copies only the
            // raw content without the label.
            String content = CarrierTagTexts.contentLabel.text() + Punctuation.separator.text() + originTagContent;
            list.add(new ListItem(
                    LayoutIds.item_track_result_initial_carrier_tag,
                    new Pair[]{
                            Pair.of(BR.text, content),
                            Pair.of(BR.onClick, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    copyToClipboard(v.getContext(),item,originTagContent);
                                }
                            })
                    }
            ));
        }
        if (tagId != 0) {
            // The tag id is turned into a carrier name, and that name, not the number, is both
            // shown and copied.
            String code = CarrierFormatter.carrierName(tagId);

            String content = CarrierTagTexts.idLabel.text() + Punctuation.separator.text() + code;
            list.add(new ListItem(
                    LayoutIds.item_track_result_initial_carrier_tag,
                    new Pair[]{
                            Pair.of(BR.text, content),
                            Pair.of(BR.onClick, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    copyToClipboard(v.getContext(),item,code);
                                }
                            })
                    }
            ));

        }


        ItemAdapter tagAdapter = new ItemAdapter();
        tagAdapter.register(LayoutIds.item_track_result_initial_carrier_tag, new VariableBinder());
        // A new adapter and FlexboxLayoutManager replace the previous ones on each bind; the
        // flexbox layout lets the chips wrap onto further lines.
        RecyclerSetup.setup(binding.tagList,
                new FlexboxLayoutManager(binding.getRoot().getContext()),
                null,
                tagAdapter);

        tagAdapter.setItems(list);

        // The list here always holds two chips, so the group is shown.
        binding.setHidden(list.isEmpty());
    }
}
