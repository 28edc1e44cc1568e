/*
 * One shared instance keeps subscribers in a copy-on-write list and runs each post later on the
 * main looper, even when it is posted from the main thread. Dispatch looks for a public
 * onEventMainThread whose parameter type equals the event's exact runtime class, so a method
 * taking a supertype is not matched. Subscribers without a matching method are skipped.
 */
package lib.core.feature.notification;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide events: post(event) calls each registered subscriber's onEventMainThread(<event type>)
 * on the main thread.
 */
public class NotificationCenter {
    private static final NotificationCenter INSTANCE = new NotificationCenter();
    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // Registering the same object twice keeps only one entry.
        subscribers.addIfAbsent(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        mainHandler.post(() -> {
            // Iterates a snapshot, so registering or unregistering during delivery affects only
            // later posts.
            for (Object subscriber : subscribers) {
                try {
                    Method method = subscriber.getClass().getMethod("onEventMainThread", event.getClass());
                    method.invoke(subscriber, event);
                } catch (NoSuchMethodException ignored) {
                } catch (ReflectiveOperationException e) {
                    // A handler that throws, or a method that can't be invoked, ends delivery of
                    // this event to the remaining subscribers.
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
