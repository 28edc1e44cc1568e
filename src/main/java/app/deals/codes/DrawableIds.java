/*
 * Static aliases of four drawable resource ids, so callers can name them without referring to R
 * directly.
 */
package app.deals.codes;

public final class DrawableIds {
    public static final int first = R.drawable.result_event_first;
    public static final int last = R.drawable.result_event_last;
    public static final int first_event_icon = R.drawable.result_event_newest;
    public static final int other_event_icon = R.drawable.result_event_other;
}
