/*
 * Immutable description of one item to buy, handed to PayManager.purchase; the constructor sets
 * its public final fields once.
 */
package belmevo.app.backendpay.pay.model;

/**
 * One item to buy. currency: 1 CNY, 2 USD; providerType 5: started from a link.
 */
public class Purchase {
    public final String name;
    public final String sku;
    public final int currency;
    public final int serviceType;
    public final int providerType;

    public Purchase(String name, String sku, int currency, int serviceType, int providerType) {
        this.name = name;
        this.sku = sku;
        this.currency = currency;
        this.serviceType = serviceType;
        this.providerType = providerType;
    }
}
