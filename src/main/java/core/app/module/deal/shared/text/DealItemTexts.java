/*
 * Gives a product row's three text lines by delegating to ProductFormatter: current price, then
 * original price, then discount.
 */
package core.app.module.deal.shared.text;

import app.core.feature.deals.ui.format.ProductFormatter;
import app.track.model.item.ProductItem;

public class DealItemTexts {
    public static String primaryText(ProductItem p) {
        return ProductFormatter.formatPrice(p);
    }

    public static String secondaryText(ProductItem p) {
        return ProductFormatter.formatOriginalPrice(p);
    }

    public static String tertiaryText(ProductItem p) {
        return ProductFormatter.formatDiscount(p);
    }
}
