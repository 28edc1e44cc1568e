/*
 * Sends a request described by a RequestDefinition through Volley and decodes the JSON envelope
 * into an ApiResult. The definition supplies the method, URL, body and content type. The payload
 * under "data" is decoded either by a Gson Type or by a ResultDeserializer, and each public
 * constructor sets exactly one of them. Parsing runs on Volley's worker thread, and the ApiResult
 * reaches the ResultListener on delivery. Any parse failure becomes a ParseError for the error
 * listener.
 */
package belmevo.app.backend.common.network.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import belmevo.app.backend.common.RequestConfig;
import belmevo.app.backend.common.network.api.ApiResult;
import belmevo.app.backend.common.network.base.Request;

/**
 * Volley request of an API answering {"code": int, "message": String, "data": T}.
 */
public class ApiRequest<T> extends Request<ApiResult<T>> {
    private final RequestDefinition definition;
    private final Type type;
    private final ResultDeserializer<T> deserializer;
    private final ResultListener<T> listener;

    public ApiRequest(RequestDefinition definition, Type type, ResultListener<T> listener,
                      Response.ErrorListener errorListener, RequestConfig config) {
        this(definition, type, null, listener, errorListener, config);
    }

    public ApiRequest(RequestDefinition definition, ResultDeserializer<T> deserializer, ResultListener<T> listener,
                      Response.ErrorListener errorListener, RequestConfig config) {
        this(definition, null, deserializer, listener, errorListener, config);
    }

    /**
     * Holds the type or the deserializer, never both; parsing uses the deserializer when it is
     * non-null and otherwise the type.
     */
    private ApiRequest(RequestDefinition definition, Type type, ResultDeserializer<T> deserializer, ResultListener<T> listener,
                       Response.ErrorListener errorListener, RequestConfig config) {
        super(definition.getMethod(), definition.getUrl(), errorListener);
        this.definition = definition;
        this.type = type;
        this.deserializer = deserializer;
        this.listener = listener;
        // Caching is off, so every call goes to the network.
        setShouldCache(false);
        if (config != null) {
            // One attempt with the configured timeout: zero retries and a backoff multiplier of 1.
            // Without a config, Volley's default retry policy stays in place.
            setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), 0, 1f));
        }
    }

    public void setCachePolicy(int cachePolicy) {
    }

    @Override
    public String getBodyContentType() {
        // A null content type from the definition falls back to Volley's form-encoded default.
        String contentType = definition.getBodyContentType();
        return contentType != null ? contentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return definition.getBody();
    }

    @Override
    protected Response<ApiResult<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is read as UTF-8 whatever charset the headers name; an answer that is not a
            // JSON object throws and ends as a ParseError.
            JsonObject json = JsonParser.parseString(new String(response.data, StandardCharsets.UTF_8)).getAsJsonObject();
            // A missing code yields -1; a code that is not numeric throws and ends as a
            // ParseError.
            int code = json.has("code") ? json.get("code").getAsInt() : -1;
            // The message is null both when the field is absent and when it is JSON null.
            String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
            JsonElement data = json.get("data");
            T value = null;
            // Missing or null data still counts as success; for example, {"code":0} gives
            // ApiResult(0, null, null).
            if (data != null && !data.isJsonNull()) {
                if (deserializer != null) {
                    // The deserializer gets only the element, with null type and context; a null
                    // Result also yields null data.
                    ApiResponse.Result<T> result = deserializer.deserialize(data, null, null);
                    value = result == null ? null : result.getData();
                } else {
                    value = new Gson().fromJson(data, type);
                }
            }
            return Response.success(new ApiResult<>(code, message, value), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ApiResult<T> response) {
        // With no listener the parsed result is dropped.
        if (listener != null) listener.onResponse(response);
    }

    public interface ResultListener<T> {
        void onResponse(ApiResult<T> result);
    }

    public interface ResponseListener<T> {
        void onResponse(ApiResponse<T> response);
    }

    /**
     * ApiRequest calls this with the data element alone, passing null for both type and context.
     */
    public interface ResultDeserializer<T> {
        ApiResponse.Result<T> deserialize(JsonElement json, Type type, JsonDeserializationContext context);
    }
}
