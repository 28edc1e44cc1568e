/*
 * Abstract Volley request base that only passes method, URL and error listener through to Volley.
 */
package belmevo.app.backend.common.network.base;

import com.android.volley.Response;

public abstract class Request<T> extends com.android.volley.Request<T> {
    protected Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
