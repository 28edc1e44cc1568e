/*
 * Builds one CommonComponent lazily from the Application. The method is synchronized, so
 * concurrent first calls still create only one. AppContext.init must run first, and callers cast
 * the returned Object.
 */
package lib.core.util.app;

import android.app.Application;

import belmevo.app.application.dagger.CommonComponent;
import lib.core.foundation.context.AppContext;

/**
 * Holds the app's shared component, built on first use.
 */
public final class ComponentHolder {
    private static Object component;

    private ComponentHolder() {
    }

    public static synchronized Object getComponent() {
        if (component == null) {
            component = new CommonComponent((Application) AppContext.get());
        }
        return component;
    }
}
