package belmevo.app.ui.track.page.carriersearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import app.base.modules.track.services.TrackServices;

@RunWith(RobolectricTestRunner.class)
public class TrackCarrierSearchActivityTest {

    /** As the carrier page's search button (navigation 20004) starts it. */
    private static Activity open(boolean onlyReadable) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackCarrierSearchActivity.class)
                .putExtra("KEY_IS_ONLY_READABLE", onlyReadable);
        return Robolectric.buildActivity(TrackCarrierSearchActivity.class, intent).setup().get();
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(find(list.getChildAt(i), TextView.class, new ArrayList<>()).get(0).getText().toString());
        }
        return names;
    }

    @Test
    public void queryListsMatchingCarriersAndTheChoiceIsReturned() {
        Activity activity = open(false);
        EditText input = find(activity.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0);

        input.setText("POST");
        assertEquals(List.of("Canada Post", "Deutsche Post", "La Poste", "China Post", "Japan Post", "Australia Post"), rows(activity));

        input.setText("ups");
        assertEquals(List.of("UPS"), rows(activity));
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).get(0);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(100002, shadowOf(activity).getResultIntent().getIntExtra("KEY_CARRIER_ID", 0));
    }

    @Test
    public void clearEmptiesTheListAndHiddenExpressShowsOnlyWhenBrowsing() {
        Activity activity = open(false);
        View root = activity.getWindow().getDecorView();
        EditText input = find(root, EditText.class, new ArrayList<>()).get(0);
        input.setText("tnt");
        assertEquals(List.of(), rows(activity));
        input.setText("1001");
        assertEquals(List.of("USPS"), rows(activity));

        for (Button button : find(root, Button.class, new ArrayList<>())) {
            if ("Clear".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        assertEquals("", input.getText().toString());
        assertEquals(List.of(), rows(activity));
        TextView empty = find(root, TextView.class, new ArrayList<>()).stream()
                .filter(v -> "No results".contentEquals(v.getText())).findFirst().get();
        assertEquals(View.VISIBLE, empty.getVisibility());

        Activity browse = open(true);
        find(browse.getWindow().getDecorView(), EditText.class, new ArrayList<>()).get(0).setText("tnt");
        assertEquals(List.of("TNT"), rows(browse));
        assertEquals(List.of(), TrackServices.getInstance().getCarrierSearcher().search("  "));
    }
}
