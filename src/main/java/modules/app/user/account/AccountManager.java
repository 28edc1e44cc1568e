package modules.app.user.account;

import app.account.event.LoginStateChangedEvent;
import belmevo.app.fundamental.NetworkCommunication.session.SessionStore;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import lib.core.feature.notification.NotificationCenter;
import user.stub.PushSettingsService;

/**
 * The signed-in account of this device (none until the sign-in entrance signs one in).
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private User user;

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

    public synchronized boolean isLoggedIn() {
        return user != null;
    }

    public synchronized User getUser() {
        return user;
    }

    public synchronized void signIn(User user) {
        this.user = user;
        SessionStore.put("uid", user.getUid());
        UserPreferences.getInstance().setEmail(user.getEmail());
        NotificationCenter.getInstance().post(new LoginStateChangedEvent());
    }

    public synchronized void signOut() {
        user = null;
        SessionStore.put("uid", null);
        MessageCenter.getInstance().setCount("UserCenter", 0);
        NotificationCenter.getInstance().post(new LoginStateChangedEvent());
    }

    /** Sends the user's settings (the push switch) to the account's server. */
    public void uploadSettings() {
        PushSettingsService.upload(user.getUid(), UserPreferences.getInstance().isPushEnabled());
    }
}
