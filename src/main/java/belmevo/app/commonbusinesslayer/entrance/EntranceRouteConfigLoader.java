/*
 * Fetches the deals entrance route config JSON from the server and broadcasts each result to
 * observers: the text on success, or null on failure. On API 21 and later a fetch starts when the
 * platform reports an available network; on older versions it starts at once. After a failure it
 * retries every 30 seconds and also fetches when NetworkMonitor reports a successful connectivity
 * request. A success stops the timer and unregisters the network callback. In the test environment
 * no fetch is ever made.
 */
package belmevo.app.commonbusinesslayer.entrance;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Timer;
import java.util.TimerTask;

import lib.core.foundation.context.AppContext;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;
import belmevo.app.fundamental.NetworkCommunication.request.ConfigJsonRequest;
import belmevo.app.fundamental.NetworkCommunication.request.NetworkConnectRequest;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;

public class EntranceRouteConfigLoader {

    /**
     * Observers receive the raw JSON, or null after a failed fetch.
     */
    private LifecycleDispatcher<String> configObservable = new LifecycleDispatcher<>();
    private String cachedJson = null;
    private NetworkRequestQueue requestQueue;
    private NetworkMonitor networkMonitor;
    /**
     * Non-null while a request is in flight; fetchRemoteConfig uses it to allow one request at a
     * time.
     */
    private ConfigJsonRequest configRequest;
    /**
     * Created by scheduleRetry and cleared on success, so at most one repeating timer exists.
     */
    private Timer retryTimer;
    private ConnectivityManager.NetworkCallback networkCallback;
    private RequestQueue.RequestFinishedListener<Object> requestFinishedListener;

    public EntranceRouteConfigLoader(NetworkRequestQueue requestQueue, NetworkMonitor networkMonitor) {
        this.requestQueue = requestQueue;
        this.networkMonitor = networkMonitor;
        if (AppContext.isTestEnvironment()) {
            return;
        }
        // Starts a new fetch when a connectivity request completes successfully. It removes itself
        // first, so one network recovery leads to a single fetch.
        requestFinishedListener = request -> {
            if (request instanceof NetworkConnectRequest) {
                NetworkConnectRequest connectRequest = ((NetworkConnectRequest) request);
                if (connectRequest.isNetworkConnectSucceed()) {
                    networkMonitor.removeRequestFinishedListener(requestFinishedListener);
                    fetchRemoteConfig();
                }
            }
        };
        // On API 21 and later the first fetch waits for onAvailable; older versions fetch
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = ((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivityManager != null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        // May run off the main thread. fetchRemoteConfig is synchronized and
                        // ignores the call while a request is pending.
                        fetchRemoteConfig();
                    }
                };
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            }
        } else {
            fetchRemoteConfig();
        }
    }

    private void cancelRetryTimer() {
        if (retryTimer == null) {
            return;
        }
        // cancel stops future runs and purge drops the cancelled task. Nulling the field lets
        // scheduleRetry create a new timer after a later failure.
        retryTimer.cancel();
        retryTimer.purge();
        retryTimer = null;
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && connectivityManager != null) {
            if (networkCallback != null) {
                // After a success, newly available networks no longer trigger fetches. Nulling the
                // field keeps a second success from unregistering twice.
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        }
    }

    private void scheduleRetry() {
        // Only one timer is kept; further failures simply wait for its next tick.
        if (retryTimer != null) {
            return;
        }
        retryTimer = new Timer();
        retryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                fetchRemoteConfig();
            }
        }, 30 * 1000, 30 * 1000);
    }

    public synchronized void fetchRemoteConfig() {
        // Drops overlapping calls from timer ticks, network callbacks and listener events, so only
        // one request is pending at a time.
        if (configRequest != null) {
            return;
        }
        if (AppContext.isTestEnvironment()) {
            return;
        }
        // Removed before each attempt and re-added only on failure, so the listener stays
        // registered only while the last attempt has failed.
        networkMonitor.removeRequestFinishedListener(requestFinishedListener);
        configRequest = new ConfigJsonRequest(Request.Method.GET, "https://www.parcels.example/v5r/appres/deals/entrance_route_config.json", String.format("读取远程%s", "deals/entrance_route_config.json"), response -> {
            // Success: publish the JSON, stop both retry triggers, and clear configRequest last so
            // later calls can fetch again.
            cachedJson = response;
            configObservable.dispatch(cachedJson);
            cancelRetryTimer();
            unregisterNetworkCallback();
            configRequest = null;
        }, error -> {
            // Failure: publish null so observers drop the previous config, then arm both retry
            // triggers.
            cachedJson = null;
            configObservable.dispatch(cachedJson);
            networkMonitor.addRequestFinishedListener(requestFinishedListener);
            scheduleRetry();
            configRequest = null;
        });
        // No retries happen inside Volley; retries come only from the timer and the network
        // triggers.
        configRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0));
        requestQueue.add(configRequest);
    }

    public LifecycleObservable<String> getConfigObservable() {
        return configObservable.observable;
    }
}
