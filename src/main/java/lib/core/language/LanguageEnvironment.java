/*
 * Abstraction for reading the current app language code.
 */
package lib.core.language;

public interface LanguageEnvironment {
    /**
     * The app language code, e.g. "en".
     */
    String getLanguage();
}
