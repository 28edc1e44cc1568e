/*
 * URL and colour helpers for the tracking UI.
 */
package shared.app.modules.track;

import java.util.Locale;

import base.lib.resource.PackageStates;

public final class TrackUiUtils {
    public static String decorateUrl(String url) {
        int hash = url.indexOf('#');
        String page = hash < 0 ? url : url.substring(0, hash);
        String anchor = hash < 0 ? "" : url.substring(hash);
        return page + (page.contains("?") ? "&" : "?") + "lang=" + Locale.getDefault().getLanguage() + anchor;
    }

    public static int packageStateColor(int packageState) {
        return PackageStates.getColor(packageState);
    }
}
