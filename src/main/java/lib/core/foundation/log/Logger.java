/*
 * Thin wrappers over android.util.Log with printf-style messages. debug and log both write at
 * debug level, and error and logError both write at error level. Events are written at info level
 * under the tag "Event".
 */
package lib.core.foundation.log;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import lib.core.foundation.context.AppContext;

/** The app's log; analytics events go to the log as well. */
public final class Logger {
    private Logger() {
    }

    private static String format(String msg, Object... args) {
        // With no arguments the message is logged as is, so a literal % needs no escaping.
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void ensureInitialized() {
    }

    /** Follows the running app's debuggable flag. */
    public static boolean isDebug() {
        // Needs AppContext.init to have run.
        return (AppContext.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg) {
        // Never formatted, even if msg contains %.
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void logError(String tag, String msg, Object... args) {
        error(tag, msg, args);
    }

    public static void logEvent(String name, String... values) {
        // Values are joined with spaces after the name: ("track", "add", "3") logs "track add 3".
        // With no values, a trailing space remains.
        Log.i("Event", name + " " + String.join(" ", values));
    }

    public static void logEvent(String name, Bundle params) {
        // The bundle appears in its toString form.
        Log.i("Event", name + " " + params);
    }
}
