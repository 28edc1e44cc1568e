/*
 * Exercises CaptchaVerifier against the loopback parcels site server. requestImage and verify only
 * report whether a request was sent; the image and the result arrive later through the listeners,
 * which append to the two lists. The helpers therefore record each list's size before the call and
 * await growth. The results seen are 1 for the right code, -1 for a wrong one and -2 when the
 * server can't be reached.
 */
package belmevo.app.commonbusinesslayer.captcha;

import static belmevo.app.TestSupport.idle;
import static belmevo.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.application.dagger.CommonComponent;
import lib.core.util.app.ComponentHolder;
import server.parcels.ParcelsSiteServer;

@RunWith(RobolectricTestRunner.class)
public class CaptchaVerifierTest {
    private ParcelsSiteServer server;
    private CaptchaVerifier verifier;
    private final List<Bitmap> images = new ArrayList<>();
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ParcelsSiteServer.start();
        verifier = new CaptchaVerifier(((CommonComponent) ComponentHolder.getComponent()).requestQueue(), new CaptchaConfiguration());
        verifier.setImageListener(images::add);
        verifier.setResultListener(results::add);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Recording the size before the call lets the helper be used for several loads in one test.
     */
    private void loadImage() {
        int before = images.size();
        assertTrue(verifier.requestImage());
        await(() -> images.size() > before);
        assertNotNull(images.get(images.size() - 1));
    }

    private int verify(String answer) {
        int before = results.size();
        assertTrue(verifier.verify(answer));
        await(() -> results.size() > before);
        return results.get(results.size() - 1);
    }

    @Test
    public void theCodeOnTheImageIsAcceptedAndAWrongOneRejected() {
        loadImage();
        assertEquals(1, verify(server.lastAnswer()));
        // Verifying again against the same image returns false at once, so a fresh image has to be
        // loaded before the next check.
        assertFalse(verifier.verify(server.lastAnswer()));
        loadImage();
        // Appending text to the right answer gives a code that is still sent, and the server
        // rejects it with -1.
        assertEquals(-1, verify(server.lastAnswer() + " &x"));
        // An empty answer is refused without any request being sent.
        assertFalse(verifier.verify(""));
    }

    @Test
    public void anUnreachableServerAnswersMinusTwo() {
        loadImage();
        server.stop();
        // The image was already loaded when the server stopped, so only the verify request fails,
        // and it is reported as -2.
        assertEquals(-2, verify(server.lastAnswer()));
    }

    @Test
    public void cancelledRequestsCallNoOne() throws Exception {
        assertTrue(verifier.requestImage());
        // A second requestImage while the first is still pending returns false.
        assertFalse(verifier.requestImage());
        verifier.cancelRequests();
        // The sleep and idle give a cancelled reply time to arrive and be delivered; the empty
        // list shows that no listener was called.
        Thread.sleep(300);
        idle();
        assertTrue(images.isEmpty());
        // No image is pending after cancelling, so verify refuses.
        assertFalse(verifier.verify("1234"));
    }
}
