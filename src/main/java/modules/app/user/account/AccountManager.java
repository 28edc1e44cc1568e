/*
 * Eager singleton over the private "account" preferences, where a stored uid and email define the
 * signed-in account. Signing in or out also updates the session store and posts a login state
 * event, which listeners receive after the new state is stored.
 */
package modules.app.user.account;

import android.content.SharedPreferences;

import app.account.event.LoginStateChangedEvent;
import belmevo.app.fundamental.NetworkCommunication.session.SessionStore;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import lib.core.feature.notification.NotificationCenter;
import lib.core.foundation.context.AppContext;
import user.stub.PushSettingsService;

/**
 * The signed-in account of this device (none until the sign-in entrance signs one in), kept in
 * the app's preferences.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("account", 0);
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static class User {
        private final String uid;
        private final String email;

        public User(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }

        public String getUid() {
            return uid;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * A stored uid alone decides the answer; the email may be null.
     */
    public boolean isLoggedIn() {
        return prefs().getString("uid", null) != null;
    }

    public User getUser() {
        // Builds a new User from preferences on each call and returns null when signed out.
        return isLoggedIn() ? new User(prefs().getString("uid", null), prefs().getString("email", null)) : null;
    }

    public void signIn(User user) {
        // Preferences are written before the event is posted, so listeners reading getUser see the
        // new account.
        prefs().edit().putString("uid", user.getUid()).putString("email", user.getEmail()).apply();
        SessionStore.put("uid", user.getUid());
        UserPreferences.getInstance().setEmail(user.getEmail());
        NotificationCenter.getInstance().post(new LoginStateChangedEvent());
    }

    public void signOut() {
        // Clears the whole account file; the email copied into UserPreferences stays.
        prefs().edit().clear().apply();
        SessionStore.put("uid", null);
        MessageCenter.getInstance().setCount("UserCenter", 0);
        NotificationCenter.getInstance().post(new LoginStateChangedEvent());
    }

    /** Sends the user's settings (the push switch) to the account's server. */
    public void uploadSettings() {
        // Only valid while signed in, because getUser returns null otherwise.
        PushSettingsService.upload(getUser().getUid(), UserPreferences.getInstance().isPushEnabled());
    }
}
