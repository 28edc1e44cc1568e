/*
 * Robolectric tests of the go-to-link dialog activity, which is started with id, type, code and lt
 * extras. With a code, it shows the code, copies it to the clipboard, opens a tracking link after
 * a delay and finishes. Without a code, it opens the link at once. Without an id, it finishes
 * without opening anything.
 */
package belmevo.app.ui.deal.page.gotolink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.databinding.R;

@RunWith(RobolectricTestRunner.class)
public class DealsGoToLinkDialogActivityTest {

    /**
     * Builds and fully sets up the activity. type is passed as an Integer, and lt is a fixed value
     * that must come back unchanged as the link's lt query parameter.
     */
    private DealsGoToLinkDialogActivity open(String id, Integer type, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealsGoToLinkDialogActivity.class)
                .putExtra("id", id).putExtra("type", type).putExtra("code", code).putExtra("lt", "2026-12-01 10:00");
        return Robolectric.buildActivity(DealsGoToLinkDialogActivity.class, intent).setup().get();
    }

    @Test
    public void copiesTheCouponCodeThenOpensTheLinkAndCloses() {
        DealsGoToLinkDialogActivity activity = open("L1", 2, "SOUND20");
        // The activity shows its dialog as a fragment tagged "dialog", and the code and button
        // views are read from that shown Dialog rather than from the activity.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        TextView code = dialog.getDialog().findViewById(R.id.deal_go_code);
        TextView button = dialog.getDialog().findViewById(R.id.deal_go_button);
        assertEquals("code:\t\tSOUND20", code.getText().toString());
        assertEquals("Code copied", button.getText().toString());
        assertFalse(button.isEnabled());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SOUND20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Nothing has started yet, because opening the link waits on the main looper. idleFor
        // below runs that step by advancing the clock two seconds.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        Uri url = link.getData();
        // The tracking link carries the extras as query parameters, with the Integer type written
        // as the text "2".
        assertEquals("deals.tracking.example", url.getHost());
        assertEquals("L1", url.getQueryParameter("id"));
        assertEquals("2", url.getQueryParameter("type"));
        assertEquals("2026-12-01 10:00", url.getQueryParameter("lt"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCodeOpensTheLinkAtOnce() {
        // With a null code there is nothing to copy, so the link has already started by the time
        // setup() returns, and no looper idling is needed.
        DealsGoToLinkDialogActivity activity = open("P1", 3, null);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("P1", link.getData().getQueryParameter("id"));
        assertEquals("3", link.getData().getQueryParameter("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutDealIdClosesWithoutOpening() {
        // A null id stops the activity before any link is started, even though a code is given.
        DealsGoToLinkDialogActivity activity = open(null, 2, "SOUND20");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
