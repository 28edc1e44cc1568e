/*
 * Turns a latest event into one display line by filling the tag placeholders and adding the
 * location in front.
 */
package shared.app.track.ui.helper.tracking;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;

public final class EventTextFormatter {

    /**
     * "地点, 内容"; 内容里的 {键} 换成 tags 里的值
     */
    public static String format(TrackInfo.LatestEvent event, Map<String, String> tags) {
        String text = event.getContent() == null ? "" : event.getContent();
        if (tags != null) {
            for (Map.Entry<String, String> e : tags.entrySet()) {
                // For content "Arrived at {hub}", tags {hub=Paris} and location "FR", the result
                // is "FR, Arrived at Paris".
                text = text.replace("{" + e.getKey() + "}", e.getValue());
            }
        }
        // A null or empty location leaves the text with no prefix.
        return TextUtils.isEmpty(event.getLocation()) ? text : event.getLocation() + ", " + text;
    }
}
