/*
 * Each formatter reads one ProductItem and returns display text, or null when there is nothing to
 * show.
 */
package app.core.feature.deals.ui.format;

import java.util.Locale;

import app.track.model.item.ProductItem;

/**
 * Price texts: the real price is what is paid, the price the one before the deal.
 */
public class ProductFormatter {
    public static String formatBadge(ProductItem p) {
        // Null when the day count is zero or less.
        return p.getDayCount() > 0 ? p.getDayCount() + "d" : null;
    }

    public static String formatPrice(ProductItem p) {
        return money(p, p.getRealPrice());
    }

    public static String formatOriginalPrice(ProductItem p) {
        return p.getPrice() > p.getRealPrice() ? money(p, p.getPrice()) : null;
    }

    public static String formatDiscount(ProductItem p) {
        // Returns null unless the price is positive and above the real price, which also keeps the
        // divisor below positive.
        if (p.getPrice() <= p.getRealPrice() || p.getPrice() <= 0) return null;
        return Math.round((1 - p.getRealPrice() / p.getPrice()) * 100) + "% off";
    }

    private static String money(ProductItem p, double value) {
        String symbol = p.getCurrencySymbol() != null ? p.getCurrencySymbol() : "";
        // Locale.US fixes a dot as the decimal separator, with two places: 5 with "$" gives
        // "$5.00".
        return symbol + String.format(Locale.US, "%.2f", value);
    }
}
