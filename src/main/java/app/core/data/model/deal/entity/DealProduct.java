package app.core.data.model.deal.entity;

import app.track.model.item.ProductItem;

/**
 * A deal product: the product model under the name the product card uses.
 */
public class DealProduct extends ProductItem {
}
