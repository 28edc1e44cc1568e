/*
 * One shared instance that reads AppCompatDelegate's process-wide default night mode.
 */
package lib.core.ui.display.mode;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's night mode, as AppCompatDelegate's MODE_NIGHT_* values.
 */
public class NightModeManager {
    private static final NightModeManager INSTANCE = new NightModeManager();

    public static NightModeManager getInstance() {
        return INSTANCE;
    }

    public int getNightMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        // MODE_NIGHT_UNSPECIFIED, the value before any mode is set, is reported as
        // MODE_NIGHT_FOLLOW_SYSTEM, so callers never see it.
        return mode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : mode;
    }
}
