/*
 * A process-wide singleton that gives the account manager and a Urls object. Urls holds fixed
 * endpoints: the message API host and an error page URL that ends with the given error code.
 */
package core.app.user.ui.service;

import modules.app.user.account.AccountManager;

public class UserServices {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final UserServices INSTANCE = new UserServices();

    private final Urls urls = new Urls();

    public static UserServices getInstance() {
        return INSTANCE;
    }

    public AccountManager getAccount() {
        return AccountManager.getInstance();
    }

    public Urls getUrls() {
        return urls;
    }

    public static class Urls {
        public String getErrorPageUrl(String errorCode) {
            return "https://user.tracker.example/oauth-error.html?errorCode=" + errorCode;
        }

        public String getMessageHost() {
            return "https://api.tracker.example";
        }
    }
}
