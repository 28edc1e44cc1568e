/*
 * Robolectric tests of LifecycleDispatcher, where each value passed to dispatch goes out through
 * its observable field. Strong observers receive every value, transient observers receive only the
 * first, and lifecycle-bound subscriptions react only while their registry is RESUMED. A registry
 * built inside the test lets each test move lifecycle states by hand.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatcherTest {

    /**
     * Builds a registry whose owner is a lambda that returns that same registry. The one-slot
     * array lets the owner refer to the registry before it exists. createUnsafe skips the
     * main-thread check, so tests can change state from the test thread.
     */
    private static LifecycleRegistry lifecycle() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        return registry;
    }

    @Test
    public void strongObserversGetEveryEventAndTransientOnesOnlyTheFirst() {
        LifecycleDispatcher<String> dispatcher = new LifecycleDispatcher<>();
        List<String> strong = new ArrayList<>();
        List<String> once = new ArrayList<>();
        dispatcher.observable.addObserver(strong::add);
        // The cast registers once::add as a TransientObserver, so it receives only the first
        // value, "a", and never "b".
        dispatcher.observable.addObserver((LifecycleObservable.TransientObserver<String>) once::add);

        dispatcher.dispatch("a");
        dispatcher.dispatch("b");

        assertEquals(List.of("a", "b"), strong);
        assertEquals(List.of("a"), once);
    }

    @Test
    public void lifecycleSubscriptionsHearEventsOnlyWhileResumed() {
        LifecycleDispatcher<String> dispatcher = new LifecycleDispatcher<>();
        LifecycleRegistry lifecycle = lifecycle();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        List<String> events = new ArrayList<>();
        int[] runs = new int[1];
        LifecycleObservable.Observer<String> observer = events::add;
        Runnable runnable = () -> runs[0]++;
        LifecycleObservable.Subscription s1 = dispatcher.observable.subscribeObserver(lifecycle, observer);
        LifecycleObservable.Subscription s2 = dispatcher.observable.subscribeRunnable(lifecycle, runnable);

        dispatcher.dispatch("resumed");
        // ON_PAUSE moves the registry from RESUMED down to STARTED, so the "paused" dispatch
        // reaches neither the observer nor the runnable.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        dispatcher.dispatch("paused");
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        assertEquals(List.of("resumed"), events);
        // replayed resume at subscription, one dispatch, the later resume
        assertEquals(3, runs[0]);
        // held to here: a dropped subscription is disposed, and weakly held observers are collected
        assertNotNull(s1);
        assertNotNull(s2);
        assertNotNull(observer);
        assertNotNull(runnable);
    }
}
