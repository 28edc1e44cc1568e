/*
 * Both methods return the code's decimal form, so 42 becomes "42".
 */
package app.base.data;

public final class CarrierKeys {
    public static String expressKey(int code) {
        return String.valueOf(code);
    }

    public static String carrierKey(int code) {
        return String.valueOf(code);
    }
}
