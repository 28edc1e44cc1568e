/*
 * Covers the pay deep link and the parser that turns a link or extras into a purchase. The result
 * helper launches the activity and expects it to finish at once with RESULT_OK, reading the
 * outcome from the result extras rather than the result code. The parser test lists which
 * short-form, long-form and extras inputs produce a purchase and which give null.
 */
package belmevo.app.ui.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.model.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * RESULT_OK is expected even when nothing was paid, so the real outcome is in the result
     * data's code and message extras.
     */
    private static Intent result(Intent intent) {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void payLinkReachesThePayDelegateWhichAnswersUnpaid() {
        // The manifest must route this custom-scheme link to the pay activity.
        Intent link = link("trackapp://pay?sku=pro_year&cur=USD&name=Pro");
        assertEquals(PayActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Intent data = result(link);
        assertEquals(PayManager.CODE_UNPAID, data.getIntExtra("code", 0));
        assertEquals("unpaid", data.getStringExtra("originalMessage"));
        assertTrue(data.getStringExtra("message").startsWith("The payment was not completed."));
    }

    @Test
    public void parserRules() {
        // In the short form the sku is percent-decoded ("s%20k" becomes "s k"), the currency text
        // "cny" maps to 1, and the service and provider types get the defaults 1 and 5.
        Purchase link = PayIntentParser.parseIntent(link("trackapp://pay?sku=s%20k&cur=cny&name=N"));
        assertEquals("s k", link.sku);
        assertEquals(1, link.currency);
        assertEquals(1, link.serviceType);
        assertEquals(5, link.providerType);
        // In the long host and path form, currency and service type are numeric parameters, and
        // the missing name stays null.
        Purchase purchase = PayIntentParser.parseIntent(link("trackapp://pay.tracker.example/purchase?sku=s&currency=2&serviceType=3"));
        assertEquals(2, purchase.currency);
        assertEquals(3, purchase.serviceType);
        assertNull(purchase.name);
        // A purchase is null when the currency is not a number, when currency is missing, when an
        // escape is malformed, when the scheme is https, or when the intent has no data or extras.
        assertNull(PayIntentParser.parseIntent(link("trackapp://pay.tracker.example/purchase?sku=s&currency=x&serviceType=3")));
        assertNull(PayIntentParser.parseIntent(link("trackapp://pay?sku=s")));
        assertNull(PayIntentParser.parseIntent(link("trackapp://pay?sku=s%2&cur=cny")));
        assertNull(PayIntentParser.parseIntent(link("https://pay.tracker.example/?sku=s&cur=usd")));
        assertNull(PayIntentParser.parseIntent(new Intent()));
        // A purchase can also be built from extras alone, with no link data.
        assertNotNull(PayIntentParser.parseIntent(new Intent().putExtra("sku", "s").putExtra("currency", 1)
                .putExtra("serviceType", 1).putExtra("providerType", 5)));
    }
}
