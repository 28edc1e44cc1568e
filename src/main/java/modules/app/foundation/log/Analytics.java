/*
 * Writes name, label and value, separated by spaces, to Logger's event log.
 */
package modules.app.foundation.log;

import lib.core.foundation.log.Logger;

public final class Analytics {
    public static void logEvent(String name, String label, long value) {
        Logger.logEvent(name, label, String.valueOf(value));
    }
}
