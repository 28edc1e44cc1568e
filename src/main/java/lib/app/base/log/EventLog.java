/*
 * Static-only wrapper whose record passes the category, message and arguments straight to
 * Logger.info.
 */
package lib.app.base.log;

import lib.core.foundation.log.Logger;

/** Records app events to the log. */
public final class EventLog {
    private EventLog() {
    }

    public static void record(String category, String msg, Object... args) {
        Logger.info(category, msg, args);
    }
}
