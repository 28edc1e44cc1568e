/*
 * Turns the intent that launches the pay screen into a Purchase, or null when anything required is
 * missing or malformed. parseIntent picks the source: with no data URI it reads typed extras,
 * otherwise it matches the URI against two prefixes, each read into query parameters by its own
 * method. Both URI paths end in buildPurchase, which rejects empty fields and parses the numeric
 * strings, and both fix the provider type at 5. The shorter pay form also fixes the service type
 * at 1 and maps a currency word to a number.
 */
package belmevo.app.ui.user.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import lib.core.foundation.log.Logger;

import belmevo.app.backendpay.pay.model.Purchase;

public class PayIntentParser {
    public static final String TAG = "belmevo.app.ui.user.pay.a";

    /**
     * Splits by hand. Only the text between the first and second '?' is read. A pair without a
     * value, such as "sku=", splits to one part and is skipped. Only the first segment after the
     * name is kept, so "a=b=c" yields a -> b, and later duplicates overwrite earlier ones. Name
     * and value are URL-decoded separately, and a pair that fails to decode is logged and dropped
     * without affecting the rest.
     */
    @NonNull
    private static Map<String, String> parseQueryParams(String url) {
        Map<String, String> paramMap = new HashMap<>();
        String[] array = url.split("\\?");
        if (array.length < 2) {
            return paramMap;
        }
        String queryStr = array[1];
        String[] queryArray = queryStr.split("&");
        for (String queryString : queryArray) {
            String[] param = queryString.split("=");
            if (param.length < 2) {
                continue;
            }
            String name;
            String value;
            try {
                name = URLDecoder.decode(param[0], "UTF-8");
                value = URLDecoder.decode(param[1], "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Logger.warn(TAG, "无效的URL：" + url);
                continue;
            }
            paramMap.put(name, value);
        }
        return paramMap;
    }

    /**
     * A data URI that matches neither prefix returns null; it does not fall back to the extras.
     */
    static Purchase parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return parseExtras(intent);
        } else {
            String uriStr = uri.toString();
            // The longer prefix is checked first, since it also starts with the shorter one
            if (uriStr.startsWith("trackapp://pay.tracker.example/purchase")) {
                return parsePurchaseUri(uriStr);
            }
            if (uriStr.startsWith("trackapp://pay")) {
                return parsePayUri(uriStr);
            }
        }
        return null;
    }

    /**
     * sku, cur and serviceType must all be non-empty, and cur and serviceType must parse as ints,
     * while name may be null. For example, cur "2" with serviceType "1" gives 2 and 1, but cur
     * "usd" fails parsing and yields null.
     */
    @Nullable
    private static Purchase buildPurchase(String name, String sku, String cur, String serviceType, int providerType) {
        if (TextUtils.isEmpty(sku)
                || TextUtils.isEmpty(cur)
                || TextUtils.isEmpty(serviceType)) {
            return null;
        }
        int curType, serviceTypeNum;
        try {
            curType = Integer.parseInt(cur);
            serviceTypeNum = Integer.parseInt(serviceType);
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "输入的数值类型不对：" + e);
            return null;
        }
        return new Purchase(name, sku, curType, serviceTypeNum, providerType);
    }

    /**
     * Here -1 marks a missing value for all three int extras, so an extra set to -1 counts as
     * absent. Unlike the URI paths, the provider type comes from the caller, and name is the only
     * optional value.
     */
    @Nullable
    private static Purchase parseExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        String sku = extras.getString("sku");
        int currency = extras.getInt("currency", -1);
        int serviceType = extras.getInt("serviceType", -1);
        int providerType = extras.getInt("providerType", -1);
        if (TextUtils.isEmpty(sku)
                || currency == -1
                || serviceType == -1
                || providerType == -1) {
            return null;
        }
        String name = extras.getString("name");
        return new Purchase(name, sku, currency, serviceType, providerType);
    }

    /**
     * trackapp://pay?sku=[sku]&cur=[cur]&name=[name]
     */
    private static Purchase parsePayUri(String url) {
        Map<String, String> paramMap = parseQueryParams(url);
        String sku = paramMap.get("sku");
        String cur = paramMap.get("cur");

        // A missing cur stops here, before equalsIgnoreCase would be called on null. Any word
        // other than usd or cny (case-insensitive, e.g. "USD" -> "2") leaves curType null, which
        // buildPurchase rejects.
        if (TextUtils.isEmpty(cur)) {
            return null;
        }

        String curType = null;
        if (cur.equalsIgnoreCase("usd")) {
            curType = "2";
        } else if (cur.equalsIgnoreCase("cny")) {
            curType = "1";
        }
        // Service type 1 and provider type 5 are fixed for this URI form.
        return buildPurchase(paramMap.get("name"), sku, curType, "1", 5);
    }

    /**
     * trackapp://pay.tracker.example/purchase?sku=[sku]&currency=1&serviceType=2&name=[name]
     */
    private static Purchase parsePurchaseUri(String url) {
        Map<String, String> paramMap = parseQueryParams(url);
        String sku = paramMap.get("sku");
        String currency = paramMap.get("currency");
        String serviceType = paramMap.get("serviceType");

        // Unlike the pay form, currency and serviceType arrive as numbers and are passed on as
        // strings for buildPurchase to parse.
        return buildPurchase(paramMap.get("name"), sku, currency, serviceType, 5);
    }

}
