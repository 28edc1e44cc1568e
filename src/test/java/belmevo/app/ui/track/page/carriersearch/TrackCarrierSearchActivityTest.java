/*
 * Tests the carrier search page in the two modes set by KEY_IS_ONLY_READABLE. open builds the page
 * as the carrier page's search button starts it. Setting text in the search field filters the
 * list, and rows lays the RecyclerView out and collects the first TextView of each row. Choosing a
 * row finishes the page with the carrier id as its result. The clear action empties both the query
 * and the list.
 */
package belmevo.app.ui.track.page.carriersearch;

import static belmevo.app.TestSupport.layout;
import static belmevo.app.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class TrackCarrierSearchActivityTest {

    /** As the carrier page's search button (navigation 20004) starts it. */
    private static Activity open(boolean onlyReadable) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackCarrierSearchActivity.class)
                .putExtra("KEY_IS_ONLY_READABLE", onlyReadable);
        return Robolectric.buildActivity(TrackCarrierSearchActivity.class, intent).setup().get();
    }

    private static List<String> rows(Activity activity) {
        // The first RecyclerView in the window is the result list. It is laid out before reading,
        // so its child views match the latest query.
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(find(list.getChildAt(i), TextView.class).getText().toString());
        }
        return names;
    }

    @Test
    public void queryListsMatchingCarriersAndTheChoiceIsReturned() {
        Activity activity = open(false);
        EditText input = find(activity.getWindow().getDecorView(), EditText.class);

        input.setText("POST");
        // Upper-case input finds names that contain it in mixed case, in the order the list gives
        // them.
        assertEquals(List.of("Canada Post", "Deutsche Post", "La Poste", "China Post", "Japan Post", "Australia Post"), rows(activity));

        input.setText("ups");
        // A lower-case query finds an upper-case name. Choosing that row returns 100002 under
        // KEY_CARRIER_ID and finishes the page.
        assertEquals(List.of("UPS"), rows(activity));
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(100002, shadowOf(activity).getResultIntent().getIntExtra("KEY_CARRIER_ID", 0));
    }

    @Test
    public void clearEmptiesTheListAndHiddenExpressShowsOnlyWhenBrowsing() {
        Activity activity = open(false);
        View root = activity.getWindow().getDecorView();
        EditText input = find(root, EditText.class);
        // In select mode this query finds nothing, while the browse page below finds exactly one
        // row for it. A numeric query also yields one row.
        input.setText("tnt");
        assertEquals(List.of(), rows(activity));
        input.setText("1001");
        assertEquals(List.of("USPS"), rows(activity));

        // find with a string looks a view up by its text. Clear empties the field and the list and
        // shows the no-results message.
        find(root, "Clear").performClick();
        assertEquals("", input.getText().toString());
        assertEquals(List.of(), rows(activity));
        assertEquals(View.VISIBLE, find(root, "No results").getVisibility());

        // A second activity is opened in browse mode, where carriers hidden from select mode can
        // be found.
        Activity browse = open(true);
        EditText browseInput = find(browse.getWindow().getDecorView(), EditText.class);
        browseInput.setText("tnt");
        assertEquals(List.of("TNT"), rows(browse));
        // A query of only spaces lists nothing.
        browseInput.setText("  ");
        assertEquals(List.of(), rows(browse));
    }
}
