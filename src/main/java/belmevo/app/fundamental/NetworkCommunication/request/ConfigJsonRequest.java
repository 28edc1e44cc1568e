/*
 * A Volley StringRequest that sets its tag at construction, which also lets
 * RequestQueue.cancelAll(tag) match it; the shorter constructor defaults to GET.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A request whose answer is the body text; tag names it in logs.
 */
public class ConfigJsonRequest extends StringRequest {
    public ConfigJsonRequest(int method, String url, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // Set before the request can reach any queue, so a cancel by tag sees it.
        setTag(tag);
    }

    public ConfigJsonRequest(String url, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, tag, listener, errorListener);
    }
}
