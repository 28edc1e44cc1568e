/*
 * Delivery always happens on the main thread: set hops there first, then either fans the value out
 * to the current observers or queues it, and observe flushes the queue into the observer being
 * added.
 */
package belmevo.app.fundamental.Tools;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One-shot UI event stream: each value goes once to the observers present; a value sent while
 * nobody observes waits for the first observer. Observers leave when their owner is destroyed.
 */
public class SingleUIEvent<T> {

    public interface Observer<T> {
        void onEvent(T value);
    }

    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private final List<T> pending = new ArrayList<>();

    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        // A destroyed owner never registers, so queued values stay for a later observer.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.add(observer);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(observer);
            }
        });
        // The queue is copied and cleared before delivery, so a value set from inside onEvent goes
        // straight to the registered observers instead of into the batch being flushed.
        List<T> queued = new ArrayList<>(pending);
        pending.clear();
        for (T value : queued) {
            observer.onEvent(value);
        }
    }

    public void set(T value) {
        if (!MainThread.isMain()) {
            // Re-enters set on the main thread, where the pending queue and delivery are handled.
            MainThread.post(() -> set(value));
            return;
        }
        if (observers.isEmpty()) {
            pending.add(value);
            return;
        }
        for (Observer<T> observer : observers) {
            observer.onEvent(value);
        }
    }

    /**
     * post, postValue and emit all end in set, with the same threading.
     */
    public void post(T value) {
        set(value);
    }

    public void postValue(T value) {
        post(value);
    }

    public void emit(T value) {
        set(value);
    }
}
