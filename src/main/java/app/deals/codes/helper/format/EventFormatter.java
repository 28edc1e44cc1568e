/*
 * Formats a tracking event for display; the caller supplies the translation map, which may be
 * null.
 */
package app.deals.codes.helper.format;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;

/**
 * An event's text: "location, content", the content translated when the map has it.
 */
public final class EventFormatter {
    public static String format(TrackInfo.LatestEvent event, Map<String, String> translations) {
        String content = event.getContent() == null ? "" : event.getContent();
        if (translations != null && translations.containsKey(content)) {
            content = translations.get(content);
        }
        // Location "Paris" with content "Delivered" mapped to "Livré" gives "Paris, Livré"; with
        // an empty location the result is just "Livré".
        return TextUtils.isEmpty(event.getLocation()) ? content : event.getLocation() + ", " + content;
    }
}
