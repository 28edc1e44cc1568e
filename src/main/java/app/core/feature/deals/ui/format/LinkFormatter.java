/*
 * Three static text builders over one LogisticsItem, giving a title, a date line and a share text;
 * none keeps state.
 */
package app.core.feature.deals.ui.format;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

import app.track.model.item.LogisticsItem;

public class LinkFormatter {
    /** The deal's name in bold. */
    public static SpannableString formatTitle(LogisticsItem item) {
        // A null name becomes "", so the SpannableString and the span range 0..length still have a
        // value.
        String name = item.getLogisticsName() == null ? "" : item.getLogisticsName();
        SpannableString title = new SpannableString(name);
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return title;
    }

    /** "3 days left", or the deal's time when no day count is given. */
    public static String formatDate(LogisticsItem item) {
        if (item.getDayCount() > 0) {
            // A count of 1 gives "1 day left"; a count of 0 or less falls back to getLocalTime().
            return item.getDayCount() == 1 ? "1 day left" : item.getDayCount() + " days left";
        }
        return item.getLocalTime();
    }

    /** The name, then the coupon code when there is one. */
    public static String formatShareText(LogisticsItem item) {
        String name = item.getLogisticsName() == null ? "" : item.getLogisticsName();
        // An empty or null getCountry() leaves just the name; "Shoes" with "SAVE10" gives "Shoes -
        // code: SAVE10".
        return TextUtils.isEmpty(item.getCountry()) ? name : name + " - code: " + item.getCountry();
    }
}
