/*
 * Headings for the package status and tracking status sections.
 */
package shared.app.text.keys;

import app.texts.Text;

public final class StatusText {
    public static final Text PACKAGE_STATUS = Text.of("Package status");
    public static final Text TRACKING_STATUS = Text.of("Tracking status");
}
