/*
 * Wraps one Volley RequestQueue: add enqueues a request and returns what Volley returns, and
 * getRequestQueue hands the same queue to NetworkMonitor for its listeners.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class NetworkRequestQueue {
    private final RequestQueue requestQueue;

    public NetworkRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }
}
