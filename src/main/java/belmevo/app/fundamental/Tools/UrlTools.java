/*
 * Appends the query verbatim after "?", so the caller must pass it already encoded.
 */
package belmevo.app.fundamental.Tools;

public final class UrlTools {
    /** The account's authorisation page for the given query. */
    public static String build(String query) {
        return "https://user.tracker.example/oauth/authorize?" + query;
    }
}
