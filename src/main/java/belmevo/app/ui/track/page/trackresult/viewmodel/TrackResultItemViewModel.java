/*
 * Holds the state of one tracking number on the result pager, all derived from its stored model in
 * the parent's tracking store. reload reads the model and fills the parsed result, the candidate
 * carriers, the field texts and the model itself, then reloadCarrier picks the carrier pair to
 * show. The actions go through the parent: refresh, memo navigation and archive changes that are
 * saved back to the store. Several accessors and fields return the same object, so observers that
 * use different names see the same values.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.trackingdal.TrackingDALModel;
import modules.app.main.core.services.ServiceLocator;

/**
 * One number of the pager: its stored model, the result parsed from it, the carrier pair asked
 * for, the candidate carriers of a special event and the number's actions.
 */
public class TrackResultItemViewModel {
    /**
     * The parent provides the store, the tag repository, the navigation, the lock flag and the
     * toast that all actions here use.
     */
    public final TrackResultViewModel parent;
    public final String trackNo;
    public final ObservableField<TrackingDALModel> trackingModel = new ObservableField<>();
    public final ObservableField<TagItem> selectedCarrier = new ObservableField<>();
    public final ObservableField<List<Integer>> carrierIds = new ObservableField<>();
    public final ObservableField<Map<String, String>> textMap = new ObservableField<>();
    /** Translated event texts by original text; no translation service is present, so it stays empty. */
    public final ObservableField<Map<String, String>> translations = new ObservableField<>();
    /**
     * This is the same field object as translations, not a copy.
     */
    public final ObservableField<Map<String, String>> translatedEvents = translations;
    private final ObservableField<TrackInfo> trackInfo = new ObservableField<>();

    /**
     * The constructor loads right away, so a new item shows stored data without any further call.
     */
    TrackResultItemViewModel(String trackNo, TrackResultViewModel parent) {
        this.trackNo = trackNo;
        this.parent = parent;
        reload();
    }

    void reload() {
        TrackingDALModel model = parent.trackingDal.findByTrackNo(trackNo);
        // A missing model or an empty stored result gives a null TrackInfo. Otherwise the stored
        // JSON is parsed.
        trackInfo.set(model == null || TextUtils.isEmpty(model.getTrackResult()) ? null
                : new Gson().fromJson(model.getTrackResult(), TrackInfo.class));
        // With no model the list is null, not empty.
        carrierIds.set(model == null ? null : candidates(model.getSpecialEvent()));
        textMap.set(model == null ? null : ServiceLocator.getInstance().getTrackTagProvider().buildFieldMap(model));
        // The model is set after the fields derived from it, so observers of the model see them
        // already filled. reloadCarrier then reads this field, so it must come after the set.
        trackingModel.set(model);
        reloadCarrier();
    }

    void reloadCarrier() {
        // A pending pair from the tag repository wins over the stored carriers. With neither a
        // pending pair nor a model, the selection is left unchanged.
        TagItem pending = parent.tagRepository.getTagItems().get(trackNo);
        TrackingDALModel model = trackingModel.get();
        if (pending != null) {
            selectedCarrier.set(pending);
        } else if (model != null) {
            selectedCarrier.set(new TagItem(trackNo, model.getFirstCarrier(), model.getSecondCarrier()));
        }
    }

    /** A special event lists the candidate carriers as comma-separated ids. */
    private static List<Integer> candidates(String specialEvent) {
        // For example, "12, x,7" gives [12, 7]: parts are trimmed, and a part that is not a number
        // is skipped.
        List<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(specialEvent)) {
            for (String id : specialEvent.split(",")) {
                try {
                    ids.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    // not a carrier id
                }
            }
        }
        return ids;
    }

    public ObservableField<TrackInfo> trackInfo() {
        return trackInfo;
    }

    public ObservableField<TrackInfo> getTrackInfo() {
        // Both accessors return the same field.
        return trackInfo;
    }

    public ObservableField<Map<String, String>> translatedResult() {
        return translations;
    }

    public void onHeaderClicked() {
        // The refresh is given the model that is shown now, which is null until one has loaded.
        parent.refresh(Collections.singletonList(trackingModel.get()));
    }

    public void openMemo(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("trackNo", trackNo);
        bundle.putString("from", source);
        // The memo page gets the number and the source that opened it.
        parent.navigation.navigate(10003, bundle);
    }

    public void editMemo(String source) {
        // Editing opens the same memo page with the same extras.
        openMemo(source);
    }

    public void archive() {
        setArchived(true);
    }

    public void unarchive() {
        setArchived(false);
    }

    private void setArchived(boolean archived) {
        // The model is read again from the store instead of from trackingModel. A number that is
        // not stored makes this a no-op.
        TrackingDALModel model = parent.trackingDal.findByTrackNo(trackNo);
        if (model == null) {
            return;
        }
        model.setArchived(archived);
        // Archiving and restoring both update the latest update time. Only archiving marks the
        // number as read, and restoring leaves the read flag as it is.
        model.setLatestUpdateTime(new Date());
        if (archived) {
            model.setHadRead(true);
        }
        // The change is saved to the store only; trackingModel here is not reloaded.
        parent.trackingDal.saveModels(model);
    }
}
