/*
 * Aliases the result page package and tracking status URL strings for the track module.
 */
package shared.app.modules.track;

public final class StringIds {
    public static final int package_status_url = belmevo.app.R.string.result_package_status_url;
    public static final int tracking_status_url = belmevo.app.R.string.result_tracking_status_url;
}
