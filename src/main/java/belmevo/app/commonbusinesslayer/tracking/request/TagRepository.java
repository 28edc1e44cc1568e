/*
 * Registers tracking numbers as in flight and sends one query per batch. When the answer comes, it
 * merges the results into the database, unregisters the batch and notifies observers. tagItems,
 * keyed by number, is the shared state: saveTagItems adds to it before sending, and
 * onRequestFinished removes the same numbers after merging, with a change dispatch at each step.
 * Listeners are called by reflection on a public onEventMainThread(TrackingUpdatedEvent) method. A
 * positive result code also emits a SyncEvent.
 */
package belmevo.app.commonbusinesslayer.tracking.request;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.RequestCallback;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackItem;
import belmevo.app.commonbusinesslayer.tracking.tags.TrackingUpdatedEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import modules.app.data.remote.sync.event.SyncEvent;

/**
 * 正在查询的单号登记处: 登记后发起查询, 结果合并进数据库后移除并通知
 */
public class TagRepository {
    /**
     * Keeps insertion order; registering a number again replaces its item but keeps its position.
     */
    private final Map<String, TagItem> tagItems = new LinkedHashMap<>();
    private final LifecycleDispatcher<Object> changes = new LifecycleDispatcher<>();
    private final List<Object> listeners = new ArrayList<>();
    private final TrackRequestFactory requestFactory;
    private final TrackResultMerger merger;
    private final LifecycleDispatcher<SyncEvent> syncEvents;

    public TagRepository(RealmExecutor dal, TrackRequestFactory requestFactory, LifecycleDispatcher<SyncEvent> syncEvents) {
        this.requestFactory = requestFactory;
        this.merger = new TrackResultMerger(dal);
        this.syncEvents = syncEvents;
    }

    public LifecycleObservable<Object> observeChanges() {
        return changes.observable;
    }

    public Map<String, TagItem> getTagItems() {
        // Returns a HashMap copy, so callers cannot change the registry, but the insertion order
        // is lost.
        return new HashMap<>(tagItems);
    }

    public Map<String, TagItem> getTagItemMap() {
        return getTagItems();
    }

    public void sync(List<TrackingDALModel> models) {
        List<TagItem> items = new ArrayList<>();
        for (TrackingDALModel model : models) {
            // Built without user flags, so both are false in the query.
            items.add(new TagItem(model.getTrackNo(), model.getFirstCarrier(), model.getSecondCarrier()));
        }
        saveTagItems(items);
    }

    public void saveTagItems(Collection<TagItem> items) {
        // An empty batch sends nothing and dispatches no change.
        if (items.isEmpty()) return;
        final List<String> trackNos = new ArrayList<>();
        for (TagItem item : items) {
            tagItems.put(item.getTrackNo(), item);
            trackNos.add(item.getTrackNo());
        }
        changes.dispatch(this);
        Map<String, Object> body = new HashMap<>();
        // Gson serializes each TagItem from its fields, giving a body of the form {"items":[...]}.
        body.put("items", items);
        requestFactory.createRequest(new Gson().toJson(body), new RequestCallback() {
            @Override
            public void onResult(int trackRet, List<TrackItem> results) {
                // trackNos is captured per batch, so exactly these numbers are removed even if
                // other batches were registered in the meantime.
                onRequestFinished(trackRet, trackNos, results);
            }
        }).send();
    }

    private void onRequestFinished(int trackRet, List<String> trackNos, List<TrackItem> results) {
        // On a network error results is null, so one bare TrackItem is built per number to make
        // sure the merger still sees every number.
        if (results == null) {
            results = new ArrayList<>();
            for (String trackNo : trackNos) results.add(new TrackItem(trackNo));
        }
        // Merged against the registry as it stands, which still holds this batch and any other
        // batches in flight.
        List<TrackingDALModel> merged = merger.merge(trackRet, results, getTagItems());
        // Removal comes after the merge, so observers see the numbers leave only once the database
        // is updated.
        for (String trackNo : trackNos) tagItems.remove(trackNo);
        changes.dispatch(this);
        TrackingUpdatedEvent event = new TrackingUpdatedEvent(merged, trackRet);
        // Iterating over a copy lets a listener unregister during the call. A listener lacking a
        // public onEventMainThread(TrackingUpdatedEvent) throws IllegalStateException, which stops
        // the later listeners and the SyncEvent.
        for (Object listener : new ArrayList<>(listeners)) {
            try {
                Method method = listener.getClass().getMethod("onEventMainThread", TrackingUpdatedEvent.class);
                method.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Only a trackRet above 0 counts as success under RequestCallback's rule, so errors emit
        // no SyncEvent.
        if (trackRet > 0) {
            syncEvents.dispatch(new SyncEvent(1, merged));
        }
    }

    public void registerListener(Object listener) {
        // The same listener is added at most once, judged by equals.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(Object listener) {
        listeners.remove(listener);
    }
}
