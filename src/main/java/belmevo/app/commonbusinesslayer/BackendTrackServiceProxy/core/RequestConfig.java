/*
 * Holds the track query URL and the timeout in milliseconds that TrackRequest reads; both are
 * visible only within the package.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

/**
 * 查询服务的地址
 */
public class RequestConfig {
    public static final String TRACK_URL = "https://www.tracker.example/v5r/track/query";

    private final String url;
    final int timeoutMs;

    public RequestConfig(String url, int timeoutMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
    }

    String getUrl() {
        return url;
    }
}
