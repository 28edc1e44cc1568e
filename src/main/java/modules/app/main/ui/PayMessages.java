/*
 * Turns a pay result code into user text; -1, 0 and 1 have fixed messages and any other code is
 * echoed, e.g. 7 gives "Payment failed (7).".
 */
package modules.app.main.ui;

public final class PayMessages {
    /** The user's text for a pay result code. */
    public static String describe(int code, String response) {
        switch (code) {
            case -1:
                return "The purchase information is invalid.";
            case 0:
                return "Payment succeeded.";
            case 1:
                return "The payment was not completed.";
            default:
                return "Payment failed (" + code + ").";
        }
    }
}
