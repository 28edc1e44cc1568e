/*
 * Supplies a badge's count; BadgeManager stores whatever refreshCount returns.
 */
package belmevo.app.fundamental.Tools.badge;

public interface BadgeCounter {
    /**
     * Called when the badge is refreshed; returns the new count.
     */
    int refreshCount();
}
