/*
 * Immutable holder for one user id set at construction.
 */
package lib.app.account.model;

public class UserAccount {
    private final String userId;

    public UserAccount(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
