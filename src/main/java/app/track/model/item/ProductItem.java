/*
 * Gson model of one tracked product with its message source, two prices, currency and counters,
 * all taken from short JSON keys and returned unchanged by the getters.
 */
package app.track.model.item;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProductItem {
    @SerializedName("m_id")
    private String messageId;

    @SerializedName("m_n")
    private String messageName;

    @SerializedName("m_iu")
    private String messageImageUrl;

    @SerializedName("p_id")
    private String productId;

    @SerializedName("p_n")
    private String productName;

    @SerializedName("p_iu")
    private String productImageUrl;

    @SerializedName("p_pu")
    private String productPageUrl;

    /**
     * realPrice and price are independent doubles read from p_rp and p_p; nothing here compares,
     * rounds or formats them.
     */
    @SerializedName("p_rp")
    private double realPrice;

    @SerializedName("p_p")
    private double  price;

    /**
     * currency and currencySymbol are two separate strings, each null when its key is missing.
     */
    @SerializedName("p_cur")
    private String currency;

    @SerializedName("p_cs")
    private String currencySymbol;

    /**
     * Missing count keys leave these ints at 0, so a day count of 0 can also mean the key was
     * absent.
     */
    @SerializedName("p_d")
    private int dayCount;

    @SerializedName("p_wc")
    private int warningCount;

    @SerializedName("lt")
    private String localTime;

    static {
        new TypeToken<List<ProductItem>>() {}.getType();
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getLocalTime() {
        return localTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageName() {
        return messageName;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getPrice() {
        return price;
    }
}
