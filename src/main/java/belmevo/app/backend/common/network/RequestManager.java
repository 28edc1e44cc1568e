/*
 * Owns one Volley queue, which is built and started in the constructor. Every request passed to
 * add is tagged with the manager's name, so the whole group can be found or cancelled together by
 * that tag.
 */
package belmevo.app.backend.common.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import belmevo.app.application.dagger.CommonComponent;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;

/**
 * A named Volley queue; hosts are mapped as the app's queue maps them.
 */
public class RequestManager {
    private final String name;
    private final RequestQueue queue;

    public RequestManager(String name, Context context, NetworkMonitor networkMonitor, Cache cache, int threadPoolSize) {
        this.name = name;
        // Without a cache a NoCache is used, so the queue neither reads nor stores answers;
        // threadPoolSize sets how many network threads the queue runs.
        queue = new RequestQueue(cache != null ? cache : new NoCache(),
                new BasicNetwork(new HurlStack(CommonComponent::mapHost)), threadPoolSize);
        // The queue is started here, so requests added later are dispatched without any separate
        // start call.
        queue.start();
    }

    public <T> Request<T> add(Request<T> request) {
        // The tag is set before queuing, so the request is already in its group while it waits.
        request.setTag(name);
        return queue.add(request);
    }
}
