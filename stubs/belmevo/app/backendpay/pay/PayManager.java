package belmevo.app.backendpay.pay;

import android.app.Activity;

import belmevo.app.backendpay.config.PayConfig;
import belmevo.app.backendpay.pay.model.Purchase;

/**
 * Stand-in for the store's billing service (not rebuilt): every purchase answers unpaid.
 */
public class PayManager {
    public static final int CODE_UNPAID = 1;

    public interface Listener {
        void onResult(int code, String response);
    }

    public void purchase(Activity activity, PayConfig config, Purchase purchase, Listener listener) {
        listener.onResult(CODE_UNPAID, "unpaid");
    }
}
