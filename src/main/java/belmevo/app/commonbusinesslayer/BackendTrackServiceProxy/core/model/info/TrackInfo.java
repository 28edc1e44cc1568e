/*
 * Four timestamps that Gson reads into private long fields and exposes read-only; both the
 * core.model and core.response TrackInfo classes use it as additionalInfo.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info;

/**
 * The times of a track result (ms since epoch, 0 when unknown).
 */
public class TrackInfo {
    private long firstTrackTime;
    private long lastTrackTime;
    private long lastUpdateTime;
    private long lastChangeTime;

    public long getFirstTrackTime() {
        return firstTrackTime;
    }

    public long getLastTrackTime() {
        return lastTrackTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }
}
