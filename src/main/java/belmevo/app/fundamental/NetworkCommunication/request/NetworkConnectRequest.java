/*
 * A GET probe with no error listener whose only output is a flag: Volley calls
 * parseNetworkResponse only for a successful response, which sets the flag, and deliverResponse
 * drops the parsed status code.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * A connection probe: succeeded once the server answered.
 */
public class NetworkConnectRequest extends Request<Object> {
    /**
     * Volatile because the network thread writes it while other threads read it.
     */
    private volatile boolean succeed;

    public NetworkConnectRequest(String url) {
        super(Method.GET, url, null);
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        succeed = true;
        return Response.success(response.statusCode, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
    }

    public boolean isNetworkConnectSucceed() {
        return succeed;
    }
}
