/*
 * Posts and cancels tasks through one Handler bound to the main looper and created when the class
 * loads; posts run in order after current main-thread work.
 */
package belmevo.app.fundamental.Tools;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main looper. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static boolean isMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * Cancels only pending posts of this exact Runnable instance, so the caller must keep the
     * instance it posted; remove does the same.
     */
    public static void removeCallbacks(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    public static void remove(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
