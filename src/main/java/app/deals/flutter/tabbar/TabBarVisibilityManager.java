/*
 * Keeps one process-wide set of hide listeners. On the first getInstance call it registers a
 * bridge task that reads the isHidden flag from JSON arguments and forwards it to every non-null
 * listener. The task answers true once the listeners have run, or false when the flag cannot be
 * read.
 */
package app.deals.flutter.tabbar;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.bridge.BridgeTaskRegistry;

public class TabBarVisibilityManager {
    /**
     * Static, so all callers share one set. A HashSet ignores duplicate adds and can hold one null
     * entry, which the loop below skips.
     */
    private static Set<HiddenTabListener> listeners = new HashSet<>();
    private static TabBarVisibilityManager instance = null;

    private TabBarVisibilityManager() {
    }

    public static TabBarVisibilityManager getInstance() {
        // Registration sits inside this branch, so the bridge task is registered only when the
        // instance is first created.
        if (instance == null) {
            instance = new TabBarVisibilityManager();
            BridgeTaskRegistry.register("_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", (call, task) -> {
                if (call.getArguments() instanceof JSONObject) {
                    JSONObject param = (JSONObject) call.getArguments();
                    try {
                        // getBoolean throws JSONException when isHidden is missing or not a
                        // boolean, which gives a false result without notifying any listener.
                        boolean isHidden = param.getBoolean("isHidden");
                        for (HiddenTabListener listener : listeners) {
                            if (listener != null) {
                                listener.onHiddenChanged(isHidden);
                            }
                        }
                        task.onResult(null, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        task.onResult(null, false);
                    }
                }
            });
        }
        return instance;
    }

    public void addListener(HiddenTabListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HiddenTabListener listener) {
        listeners.remove(listener);
    }

    public interface HiddenTabListener {
        void onHiddenChanged(boolean hidden);
    }
}
