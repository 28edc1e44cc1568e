/*
 * Passes request-finished listeners straight to the Volley queue taken from NetworkRequestQueue,
 * which calls them as each of its requests ends.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.RequestQueue;

/**
 * Tells listeners of every request the app's queue finishes (connection probes among them).
 */
public class NetworkMonitor {
    private final RequestQueue requestQueue;

    public NetworkMonitor(NetworkRequestQueue requestQueue) {
        this.requestQueue = requestQueue.getRequestQueue();
    }

    public void addRequestFinishedListener(RequestQueue.RequestFinishedListener<Object> listener) {
        requestQueue.addRequestFinishedListener(listener);
    }

    public void removeRequestFinishedListener(RequestQueue.RequestFinishedListener<Object> listener) {
        // Removing null is skipped rather than passed on to Volley.
        if (listener != null) {
            requestQueue.removeRequestFinishedListener(listener);
        }
    }
}
