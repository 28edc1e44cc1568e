/*
 * Builds the string fields used to format a tracking number's event text. observe returns the
 * observable side of a dispatcher that this class owns.
 */
package belmevo.app.commonbusinesslayer.language.provider;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.TrackingDALModel;
import shared.app.track.ui.helper.tracking.TrackItemFormatter;

/**
 * 格式化单号事件用的字段表(单号, 备注, 运输商, 状态)
 */
public class TrackTagProvider {
    private final LifecycleDispatcher<Object> changes = new LifecycleDispatcher<>();

    public LifecycleObservable<Object> observe() {
        return changes.observable;
    }

    public Map<String, String> buildFieldMap(TrackingDALModel model) {
        Map<String, String> map = new HashMap<>();
        map.put("trackNo", model.getTrackNo());
        // A null alias becomes an empty string, so that field never holds null; trackNo is stored
        // as given.
        map.put("alias", model.getTrackNoAlias() == null ? "" : model.getTrackNoAlias());
        // The carrier and state text come from TrackItemFormatter's rendering of the same model.
        map.put("carrier", TrackItemFormatter.getCarrierText(model));
        map.put("state", TrackItemFormatter.getStatusText(model));
        return map;
    }
}
