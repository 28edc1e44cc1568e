/*
 * RequestDefinition for a GET with no body. Its URL is built with Android's Uri.Builder from the
 * API URL, then v set to the version, then each param.
 */
package belmevo.app.backend.common.network.request;

import android.net.Uri;

import com.android.volley.Request;

import java.util.Map;

/**
 * GET with the params in the query string.
 */
public class ParamsRequest implements RequestDefinition {
    private final ApiDefinition api;
    private final Map<String, String> params;

    public ParamsRequest(ApiDefinition api, Map<String, String> params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse(api.getUrl()).buildUpon().appendQueryParameter("v", api.getVersion());
        // params must be non-null; entries with null values are skipped. Keys and values are
        // percent-encoded, so {q:"a b", x:null} with version 1 adds "?v=1&q=a%20b".
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public String getBodyContentType() {
        // The null content type lets ApiRequest fall back to Volley's default.
        return null;
    }

    @Override
    public byte[] getBody() {
        return null;
    }
}
