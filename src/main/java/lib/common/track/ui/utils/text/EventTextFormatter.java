/*
 * Turns a track's latest event into display text by handing the event and the translations map,
 * unchanged, to EventFormatter.
 */
package lib.common.track.ui.utils.text;

import java.util.Map;

import app.deals.codes.helper.format.EventFormatter;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;

public final class EventTextFormatter {
    public static String format(TrackInfo.LatestEvent event, Map<String, String> translations) {
        return EventFormatter.format(event, translations);
    }
}
