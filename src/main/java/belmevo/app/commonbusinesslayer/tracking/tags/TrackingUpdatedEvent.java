/*
 * Carries the tracking rows updated by one query, together with an int code, both fixed at
 * construction; the list is kept as given, so later changes by the sender show through
 * getTrackingModels.
 */
package belmevo.app.commonbusinesslayer.tracking.tags;

import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 一次查询结束后更新的单号
 */
public class TrackingUpdatedEvent {
    private final List<TrackingDALModel> trackingModels;
    private final int code;

    public TrackingUpdatedEvent(List<TrackingDALModel> trackingModels, int code) {
        this.trackingModels = trackingModels;
        this.code = code;
    }

    public List<TrackingDALModel> getTrackingModels() { return trackingModels; }

    public int getCode() { return code; }
}
