/*
 * Binds the memo row of a tracking result. It shows the formatted memo, the tag name for the
 * record's tag type and a hint, and opens the memo editor when tapped.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.view.View;

import app.deals.codes.databinding.MemoBinding;
import app.deals.codes.helper.format.MemoFormatter;
import app.texts.keys.CommonTexts;
import app.texts.keys.TagTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class CommentBinder extends ItemBinder<TrackResultItemViewModel, MemoBinding> {
    @Override
    protected void bind(BindingHelper bindingHelper, TrackResultItemViewModel item, MemoBinding binding) {
        TrackingDALModel trackingDALModel = item.trackingModel.get();
        // Nothing is bound until the tracking record is present.
        if (trackingDALModel == null) {
            return;
        }

        Integer tagID = trackingDALModel.getTagType();

        binding.setMemo(MemoFormatter.memoOf(trackingDALModel));
        // A null tag type shows an empty name; otherwise the number is turned into a text key, so
        // tag 3 looks up "3".
        binding.setTagName(tagID == null ? "" : TagTexts.name.textFor(String.valueOf(tagID)));
        binding.setHint(CommonTexts.memoHint.text());

        binding.setOnMemoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.openMemo("结果页-备注区域");
            }
        });
    }
}
