/*
 * Describes a POST under the tag OAuth whose form-encoded body is a prebuilt string, sent with no
 * extra headers.
 */
package app.oauth.model;

import com.android.volley.Request;

import java.util.Map;

import belmevo.app.backend.common.network.request.RawRequestDefinition;

// 该类把请求信息放到Body内作为post的参数提交

public class OAuthRequest implements RawRequestDefinition {
    private final String url;
    private final byte[] body;

    public OAuthRequest(String url, String body) {
        this.url = url;
        // Converted once with the platform default charset, UTF-8 on Android; the caller must pass
        // a non-null, already form-encoded string.
        this.body = body.getBytes();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getTag() {
        return "OAuth";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
