/*
 * Pairs a subscription with a dispose action through a phantom reference: the collector enqueues
 * the reference once the subscription is unreachable, and one daemon thread, started on class
 * load, takes it off the queue and posts the action to the main thread.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.Tools.MainThread;

/** Runs a dispose action on the main thread once the subscription is no longer reachable. */
class SubscriptionDisposer<T> extends PhantomReference<T> {
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    /**
     * Keeps each disposer strongly reachable until it is enqueued, since a reference object that
     * itself becomes garbage is never enqueued and its action would not run.
     */
    private static final Set<SubscriptionDisposer<?>> PENDING = Collections.synchronizedSet(new HashSet<>());

    static {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    SubscriptionDisposer<?> disposer = (SubscriptionDisposer<?>) QUEUE.remove();
                    PENDING.remove(disposer);
                    MainThread.post(disposer.dispose);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "SubscriptionDisposer");
        thread.setDaemon(true);
        thread.start();
    }

    private final Runnable dispose;

    @SuppressWarnings("unchecked")
    SubscriptionDisposer(T subscription, Runnable dispose) {
        // The double cast fits the shared untyped queue to the generic super constructor.
        super(subscription, (ReferenceQueue<? super T>) (ReferenceQueue<?>) QUEUE);
        this.dispose = dispose;
        PENDING.add(this);
    }
}
