/*
 * Mirrors one key's count from a MessageCenter. bindTo registers a listener that copies matching
 * counts onto the main thread. It removes that listener when the lifecycle reaches ON_DESTROY and
 * reads the current count at once. bind does the same on the shared center and also makes refresh
 * ask BadgeManager to recount the key.
 */
package belmevo.app.uikit.databinding.observable.toolbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import belmevo.app.fundamental.Tools.MainThread;
import belmevo.app.fundamental.Tools.badge.BadgeManager;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.uikit.databinding.observable.YQObservableInt;

/** Follows the unread count of one key while a lifecycle lives. */
public class UnreadObservableInt extends YQObservableInt {
    private MessageCenter center;
    private String key;
    private boolean badge;

    public UnreadObservableInt() {
        super(0);
    }

    public UnreadObservableInt(int value) {
        super(value);
    }

    /**
     * Must be called before refresh does anything; until then the value stays as constructed, 0 by
     * default.
     */
    public void bindTo(final MessageCenter center, Lifecycle lifecycle, final String key) {
        this.center = center;
        this.key = key;
        final MessageCenter.Listener listener = (k, count) -> {
            // Ignores counts sent for any other key.
            if (key.equals(k)) {
                if (MainThread.isMain()) {
                    set(count);
                } else {
                    // Off the main thread the set is posted, since views bound to this value must
                    // change on the main thread.
                    MainThread.post(() -> set(count));
                }
            }
        };
        center.addListener(listener);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                center.removeListener(listener);
            }
        });
        refresh();
    }

    /** The settings store keeps its unread counts in the app's message center. */
    public void bind(SettingsStore store, Lifecycle lifecycle, String key) {
        bindTo(MessageCenter.getInstance(), lifecycle, key);
        badge = true;
    }

    public void refresh() {
        if (center != null) {
            // A badge bound through the settings store is recounted by its counter on refresh.
            if (badge) {
                BadgeManager.getInstance().refresh(key);
            }
            set(center.getCount(key));
        }
    }
}
