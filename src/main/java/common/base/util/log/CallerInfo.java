/*
 * Returns, as text, the stack frame of whoever called the method that called get.
 */
package common.base.util.log;

/** Describes the code that called the caller. */
public final class CallerInfo {
    private CallerInfo() {
    }

    public static String get() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Index 0 is get, 1 its caller, and 2 that caller's caller; a shorter stack yields an
        // empty string.
        return trace.length > 2 ? trace[2].toString() : "";
    }
}
