/*
 * send posts trackRef as a UTF-8 JSON body to the configured URL through the shared queue, with
 * one attempt and the configured timeout. On success Gson decodes the body into Answer, and its
 * ret and items are passed on. A Volley error passes -1 and null instead. Both routes go through
 * deliver, which posts to the handler so that the callback runs on that handler's thread.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import android.os.Handler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackItem;
import belmevo.app.fundamental.NetworkCommunication.NetworkRequestQueue;

/**
 * 一次单号查询: 把 trackRef(请求JSON) 发给查询服务, 结果经 handler 交给回调; 网络错误时 trackRet 为 -1
 */
public class TrackRequest {
    private final String trackRef;
    private final Handler handler;
    private final NetworkRequestQueue queue;
    private final RequestCallback callback;
    private final RequestConfig config;

    public TrackRequest(String trackRef, Handler handler, NetworkRequestQueue queue, RequestCallback callback, RequestConfig config) {
        this.trackRef = trackRef;
        this.handler = handler;
        this.queue = queue;
        this.callback = callback;
        this.config = config;
    }

    public void send() {
        StringRequest request = new StringRequest(Request.Method.POST, config.getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Fields missing from the answer keep Gson's defaults: ret 0, which is not a
                // success, and items null.
                Answer answer = new Gson().fromJson(body, Answer.class);
                deliver(answer.ret, answer.items);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliver(-1, null);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return trackRef.getBytes(StandardCharsets.UTF_8);
            }
        };
        // With zero retries, a timeout goes straight to the error listener and becomes -1.
        request.setRetryPolicy(new DefaultRetryPolicy(config.timeoutMs, 0, 1f));
        queue.add(request);
    }

    private void deliver(final int ret, final List<TrackItem> items) {
        // Posting instead of calling directly keeps the callback on the handler's thread,
        // whichever thread Volley delivers on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(ret, items);
            }
        });
    }

    /**
     * Gson target for the service's answer; only ret and items are read.
     */
    static class Answer {
        int ret;
        List<TrackItem> items;
    }
}
