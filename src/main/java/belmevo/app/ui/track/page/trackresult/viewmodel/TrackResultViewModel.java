/*
 * Holds the state of the result pager. readArguments picks the numbers to page through from the
 * tracking store, and onCreate subscribes to store, tag and campaign changes. Item view models are
 * created lazily and cached per number in items, so every later change can reach them. Carrier
 * choices are saved as TagItems through tagRepository, and the answers of the carrier picker and
 * the delete confirmation arrive in onActivityResult. readArguments must run before the pager
 * reads trackNumbers or currentTrackNo, and change callbacks only reach items that were already
 * requested.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfig;
import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.commonbusinesslayer.tracking.request.TagRepository;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import lib.core.foundation.context.AppContext;
import modules.app.main.core.services.ServiceLocator;
import shared.app.modules.track.service.TrackServices;

/**
 * The result pager: the numbers shown (the list the opened number is in), the current one, one
 * item view model per number, and the actions on them (refresh, carrier choice, delete).
 */
public class TrackResultViewModel extends MVVMViewModel {
    private final ServiceLocator services = ServiceLocator.getInstance();
    final RealmExecutor trackingDal = services.getTrackingDal();
    public final TagRepository tagRepository = services.getTagRepository();
    private final DealsCampaignChecker checker = TrackServices.getInstance().getEntranceChecker();
    /**
     * One item view model per track number, made on first request by getItemViewModel and kept for
     * the view model's life; each change subscription in onCreate walks every entry here.
     */
    private final Map<String, TrackResultItemViewModel> items = new HashMap<>();
    /**
     * Handles returned by subscribeRunnable, each bound to getLifecycle().
     */
    private final Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();

    public final ObservableField<List<String>> trackNumbers = new ObservableField<>();
    public final ObservableField<String> currentTrackNo = new ObservableField<>();
    public final ObservableField<EntranceConfig.EntranceItem> floatingEntrance = new ObservableField<>();
    public final ObservableField<EntranceConfig.EntranceItem> bannerData = new ObservableField<>();
    public final SingleUIEvent<Boolean> dialogEvent = new SingleUIEvent<>();
    /**
     * Both names point at the same toastEvent, so a message posted through either reaches the same
     * observers.
     */
    public final SingleUIEvent<String> toast = toastEvent;
    public final SingleUIEvent<String> toastMessage = toastEvent;
    /**
     * hasRecord and archived are set in readArguments; locked is set by the tag repository
     * callback and is true while any tag item is stored.
     */
    public boolean hasRecord;
    public boolean archived;
    public boolean locked;

    @Override
    public boolean readArguments(Bundle args, Intent intent) {
        // A missing or empty trackNo makes readArguments return false before any field is set.
        String trackNo = args.getString("trackNo");
        if (TextUtils.isEmpty(trackNo)) {
            return false;
        }
        TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
        // A number with no stored record still opens: hasRecord is false, archived is false and
        // the number list stays empty.
        hasRecord = model != null;
        archived = model != null && model.getArchived();
        List<String> numbers = new ArrayList<>();
        if (model != null) {
            // The pager pages through the same group as the opened number: archived numbers if it
            // is archived, otherwise the active ones, in the order the store returns them.
            for (TrackingDALModel m : archived ? trackingDal.getArchivedModels() : trackingDal.getActiveModels()) {
                numbers.add(m.getTrackNo());
            }
        }
        // Falls back to a one-item list when the opened number is not among the listed ones; for
        // example, with no record numbers is empty, so the pager shows just [trackNo]. Either way
        // currentTrackNo is one of trackNumbers.
        trackNumbers.set(numbers.contains(trackNo) ? numbers : Collections.singletonList(trackNo));
        currentTrackNo.set(trackNo);
        return super.readArguments(args, intent);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Any store change reloads every cached item, not only the current page.
        subscriptions.add(trackingDal.observeChanges().subscribeRunnable(getLifecycle(), () -> {
            for (TrackResultItemViewModel item : items.values()) {
                item.reload();
            }
        }));
        subscriptions.add(tagRepository.observeChanges().subscribeRunnable(getLifecycle(), () -> {
            // locked becomes true as soon as the repository holds at least one tag item; every
            // cached item then re-reads its carrier.
            locked = !tagRepository.getTagItems().isEmpty();
            for (TrackResultItemViewModel item : items.values()) {
                item.reloadCarrier();
            }
        }));
        // On each campaign config change the first carrier campaign feeds the banner and the
        // second feeds the floating entrance.
        subscriptions.add(checker.getConfigObservable().subscribeRunnable(getLifecycle(), () -> {
            bannerData.set(checker.getFirstCarrierCampaign());
            floatingEntrance.set(checker.getSecondCarrierCampaign());
        }));
    }

    public TrackResultItemViewModel getItemViewModel(String trackNo) {
        // Returns the cached item or makes and caches a new one, so repeated calls for the same
        // number return the same instance.
        TrackResultItemViewModel item = items.get(trackNo);
        if (item == null) {
            item = new TrackResultItemViewModel(trackNo, this);
            items.put(trackNo, item);
        }
        return item;
    }

    public TrackResultItemViewModel findItem(String trackNo) {
        // Same lookup as getItemViewModel, so it also creates the item when none exists yet.
        return getItemViewModel(trackNo);
    }

    public void selectTrackNo(String trackNo) {
        currentTrackNo.set(trackNo);
    }

    /** The translate explanation for the current number. */
    public void openDetail() {
        dialogEvent.set(true);
    }

    /** The translate guide is shown once. */
    public boolean shouldShowGuide() {
        // The first call records the flag and returns true; every later call, including after a
        // restart, finds the stored flag and returns false. apply() writes in the background.
        android.content.SharedPreferences prefs = AppContext.getContext().getSharedPreferences("track_result", 0);
        if (prefs.getBoolean("translate_guide_shown", false)) {
            return false;
        }
        prefs.edit().putBoolean("translate_guide_shown", true).apply();
        return true;
    }

    public void refresh(List<TrackingDALModel> models) {
        // Null entries are dropped before the list reaches tagRepository.sync.
        List<TrackingDALModel> present = new ArrayList<>();
        for (TrackingDALModel model : models) {
            if (model != null) {
                present.add(model);
            }
        }
        tagRepository.sync(present);
    }

    /**
     * Queries the number again with the chosen carrier in the first (or second) place; the other
     * carrier is kept.
     */
    public void selectCarrier(String trackNo, int carrierId, boolean first, int otherCarrier) {
        // The chosen carrier takes the first or second slot, the other slot keeps otherCarrier,
        // and the two booleans mark which slot was picked; e.g. first=true, carrierId 7,
        // otherCarrier 3 gives TagItem(trackNo, 7, 3, true, false).
        TagItem tag = first ? new TagItem(trackNo, carrierId, otherCarrier, true, false)
                : new TagItem(trackNo, otherCarrier, carrierId, false, true);
        // The item shows the choice at once, before the repository change callback reloads
        // carriers.
        getItemViewModel(trackNo).selectedCarrier.set(tag);
        tagRepository.saveTagItems(Collections.singletonList(tag));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Carrier picker answer (request 10002): handled only for RESULT_OK with data, and only
        // while the number still has a stored record.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK && data != null) {
            String trackNo = data.getStringExtra("trackNo");
            TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
            if (model == null) {
                return;
            }
            // Picking the first slot keeps the stored second carrier, and the reverse;
            // IS_FIRST_CARRIER defaults to true and KEY_CARRIER_ID to 0.
            boolean first = data.getBooleanExtra("IS_FIRST_CARRIER", true);
            selectCarrier(trackNo, data.getIntExtra("KEY_CARRIER_ID", 0), first,
                    first ? model.getSecondCarrier() : model.getFirstCarrier());
        } else if (requestCode == 20006 && data != null && data.getIntExtra("ACTION_TYPE", 0) == 1) {
            // Delete confirmation (request 20006, ACTION_TYPE 1): the number comes from the
            // CONTEXT bundle the dialog echoes back, not from currentTrackNo.
            Bundle context = data.getBundleExtra("CONTEXT");
            TrackingDALModel model = context == null ? null : trackingDal.findByTrackNo(context.getString("trackNo"));
            if (model != null) {
                // The page closes through navigation.finish(1) only after a record was found and
                // deleted; with no CONTEXT or no matching record nothing happens.
                trackingDal.deleteModels(model);
                navigation.finish(1);
            }
        }
    }
}
