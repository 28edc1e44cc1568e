/*
 * Static normalization of tracking numbers typed by users.
 */
package belmevo.app.commonbusinesslayer;

import java.util.Locale;

public class TrackNOValidation {

    /**
     * 去掉空格和连字符并转大写; 不像单号(5到50位字母数字)时返回空串
     */
    public static String normalize(String text) {
        // For example, "ab-12 345" gives "AB12345"; Locale.ENGLISH avoids locale-specific case
        // mapping, and null text throws.
        String trackNo = text.replaceAll("[\\s-]", "").toUpperCase(Locale.ENGLISH);
        return trackNo.matches("[A-Z0-9]{5,50}") ? trackNo : "";
    }
}
