package core.app.user.ui.service;

import modules.app.user.account.AccountManager;

public class UserServices {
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
        private String messageHost = "https://api.tracker.example";

        public String getErrorPageUrl(String errorCode) {
            return "https://user.tracker.example/oauth-error.html?errorCode=" + errorCode;
        }

        /** Where the message list is served; a test or the start points it at the loopback replacement. */
        public String getMessageHost() {
            return messageHost;
        }

        public void setMessageHost(String host) {
            messageHost = host;
        }
    }
}
