/*
 * The region names key plus a format that shows the chosen region unchanged.
 */
package modules.app.text.keys;

public final class RegionTexts {
    public static final String namesKey = "region_names";
    public static final TextKey selectedFormat = new TextKey("{0}");
}
