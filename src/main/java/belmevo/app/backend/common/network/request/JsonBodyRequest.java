/*
 * RequestDefinition for a POST whose URL carries the API version as query parameter v. The body is
 * the params map serialized by Gson as UTF-8 JSON.
 */
package belmevo.app.backend.common.network.request;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST with the params as a JSON body.
 */
public class JsonBodyRequest<T> implements RequestDefinition {
    private final ApiDefinition api;
    private final Map<String, Object> params;

    public JsonBodyRequest(ApiDefinition api, Map<String, Object> params) {
        this.api = api;
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public String getUrl() {
        // The version is appended as is; for example, URL "api/track" and version "2" give
        // "api/track?v=2".
        return api.getUrl() + "?v=" + api.getVersion();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null params map serializes to the text null.
        return new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
    }
}
