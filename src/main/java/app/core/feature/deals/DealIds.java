/*
 * Id constants for this feature's menu items; only share exists.
 */
package app.core.feature.deals;

public final class DealIds {
    private DealIds() {}

    public static final int menu_share = 1;
}
