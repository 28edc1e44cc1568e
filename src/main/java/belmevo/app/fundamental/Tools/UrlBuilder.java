/*
 * Builds deal redirect links with Uri.Builder, which encodes each value, and unwraps Android
 * "intent:" links into the data URL they carry.
 */
package belmevo.app.fundamental.Tools;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Outbound deal links: the deals API's redirect for a link (type 2) or product (type 3).
 */
public class UrlBuilder {
    private static final String GO_URL = "https://deals.tracking.example/dealsapi/go";

    public static String build(String lang, String deviceId, int linkType, String platform, String extra, String userId) {
        // Query order is type, id, then lt, lang, did and uid, each of the last four only when
        // non-null; for type 2, id "p" and lang "en" the query is type=2&id=p&lang=en.
        Uri.Builder builder = Uri.parse(GO_URL).buildUpon()
                .appendQueryParameter("type", String.valueOf(linkType))
                .appendQueryParameter("id", platform);
        if (extra != null) builder.appendQueryParameter("lt", extra);
        if (lang != null) builder.appendQueryParameter("lang", lang);
        if (deviceId != null) builder.appendQueryParameter("did", deviceId);
        if (userId != null) builder.appendQueryParameter("uid", userId);
        return builder.build().toString();
    }

    /** The link another app opens: an "intent:" link's data, any other link as it is. */
    public static String toExternalUrl(String url) {
        if (url != null && url.startsWith("intent:")) {
            try {
                // A parse failure or an intent without data falls back to the original string, so
                // null comes back only for null input.
                String data = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getDataString();
                return data != null ? data : url;
            } catch (URISyntaxException e) {
                return url;
            }
        }
        return url;
    }
}
