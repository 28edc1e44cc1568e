/*
 * Starts a purchase through PayManager when constructed and forwards the manager's result to the
 * Callback with isPurchasing set to false. onSaveInstanceState records a started flag. A
 * constructor that receives that saved state returns without purchasing, so recreating the
 * activity does not start a second purchase. Such an instance sends nothing to its callback.
 */
package belmevo.app.backendpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import belmevo.app.backendpay.config.PayConfig;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.model.Purchase;

/**
 * Runs the billing flow for one purchase and reports its outcome once through the callback.
 */
public class PayDelegate {
    private static final String KEY_STARTED = "pay_started";

    public interface Callback {
        void onPayFinish(boolean isPurchasing, int responseCode, String response);
    }

    public PayDelegate(Activity activity, PayConfig config, PayManager payManager, Purchase purchase, final Callback callback, Bundle savedInstanceState) {
        // A purchase already in flight before recreation is not started twice.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_STARTED)) {
            return;
        }
        // Each result from the manager reaches the callback unchanged, with isPurchasing always
        // false.
        payManager.purchase(activity, config, purchase, new PayManager.Listener() {
            @Override
            public void onResult(int code, String response) {
                callback.onPayFinish(false, code, response);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saved unconditionally, so the flag survives every later recreation, including those of
        // instances that returned early.
        outState.putBoolean(KEY_STARTED, true);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
