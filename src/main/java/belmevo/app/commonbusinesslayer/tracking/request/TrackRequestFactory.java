/*
 * Builds TrackRequest objects that share one network queue, Handler and RequestConfig. Callers
 * supply only the tracking reference and a callback for each request.
 */
package belmevo.app.commonbusinesslayer.tracking.request;

import android.os.Handler;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.RequestCallback;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.RequestConfig;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;

/**
 * 如何创建请求的工厂类
 */
public class TrackRequestFactory {
    private final NetworkRequestQueue networkService;
    private final Handler handler;
    private final RequestConfig requestConfig;

    public TrackRequestFactory(NetworkRequestQueue networkService, Handler handler, RequestConfig requestConfig) {
        this.networkService = networkService;
        this.handler = handler;
        this.requestConfig = requestConfig;
    }

    /**
     * Creates a new request on each call and keeps no reference to it.
     */
    public TrackRequest createRequest(String trackRef,RequestCallback requestCallback) {
        return new TrackRequest(
                trackRef, handler,networkService,
                requestCallback, requestConfig);
    }
}
