/*
 * One shared instance whose translate returns its input unchanged.
 */
package lib.app.i18n;

/**
 * Translation of source texts; the app ships its source language only.
 */
public class Localization {
    public static final Localization current = new Localization();

    public String translate(String text) {
        return text;
    }
}
