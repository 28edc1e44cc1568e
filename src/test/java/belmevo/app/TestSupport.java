/*
 * Static helpers that all the tests use. They act on the Robolectric main looper, so they are
 * called from the test thread. await and idle run queued main-thread work, the find methods walk a
 * view tree depth first, and resetServiceLocator clears the locator singleton by reflection.
 */
package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import modules.app.main.core.services.ServiceLocator;

/** What the tests share: waiting for the loopback servers' answers, laying lists out, finding views, fresh services. */
public final class TestSupport {
    private TestSupport() {}

    /**
     * Runs every task on the paused main looper that is due now, without moving its clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline uses the wall clock because the condition may wait on answers from server
        // threads, which need real time. The 10 ms sleep gives those threads that time, and idle
        // then runs the callbacks they posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs the work that was posted by the callback that made the condition
        // true.
        idle();
    }

    /**
     * A fixed exact size of 1080 by 4000 px lets a RecyclerView lay out and bind every item that
     * fits in that height without being attached to a window.
     */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Every view of the type under the root, the root included, in tree order. */
    public static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    /** The views of the type under the root that are shown (a pager's other pages are not). */
    public static <T extends View> List<T> findShown(View root, Class<T> type) {
        List<T> found = findAll(root, type);
        found.removeIf(view -> !view.isShown());
        return found;
    }

    /**
     * Returns the first match in pre-order, so the root wins when it is of the type itself.
     * Returns null when nothing matches.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first text view under the root that reads the text, or null. */
    public static TextView find(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            // contentEquals compares against any CharSequence, including spanned text, whereas
            // String.equals would miss a match on styled text.
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** Drops the app's service locator, so the next call builds its services anew. */
    public static void resetServiceLocator() throws Exception {
        // Depends on a static field named instance; if the field is missing, getDeclaredField
        // throws NoSuchFieldException, which propagates to the test.
        Field instance = ServiceLocator.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // The view is checked before its children, which gives tree (pre-)order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
