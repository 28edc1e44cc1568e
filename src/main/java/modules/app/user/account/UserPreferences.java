/*
 * Lazy singleton over the private "user_preferences" file holding the email and the push switch,
 * each read from preferences on every call.
 */
package modules.app.user.account;

import android.content.SharedPreferences;

import lib.core.foundation.context.AppContext;

public class UserPreferences {
    private static UserPreferences instance;

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("user_preferences", 0);
    }

    public static synchronized UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    public String getEmail() {
        return prefs().getString("email", null);
    }

    public void setEmail(String email) {
        // apply writes in the background, but later reads in this process see the new value at
        // once.
        prefs().edit().putString("email", email).apply();
    }

    public boolean isPushEnabled() {
        // Push stays on until the user turns it off, since the default is true.
        return prefs().getBoolean("push_enabled", true);
    }

    public void setPushEnabled(boolean enabled) {
        prefs().edit().putBoolean("push_enabled", enabled).apply();
    }
}
