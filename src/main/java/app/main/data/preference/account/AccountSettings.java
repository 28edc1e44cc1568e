/*
 * Reads an open count and reads and writes a donation prompt flag in the private "account"
 * preferences file.
 */
package app.main.data.preference.account;

import android.content.Context;
import android.content.SharedPreferences;

/** Account-level settings kept in shared preferences. */
public class AccountSettings {
    private final SharedPreferences prefs;

    public AccountSettings(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public int getOpenCount() {
        return prefs.getInt("open_count", 0);
    }

    public boolean isDonationPromptEnabled() {
        // Defaults to true, so the prompt stays on until it is turned off.
        return prefs.getBoolean("donation_prompt", true);
    }

    public void setDonationPromptEnabled(boolean enabled) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putBoolean("donation_prompt", enabled).apply();
    }
}
