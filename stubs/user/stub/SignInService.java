package user.stub;

import java.util.UUID;

import modules.app.user.account.AccountManager;

/**
 * Stand-in for the sign-in service (not rebuilt): signs in a local account for any email,
 * so the signed-in pages can run.
 */
public final class SignInService {
    public static AccountManager.User signIn(String email) {
        return new AccountManager.User(UUID.nameUUIDFromBytes(email.getBytes()).toString(), email);
    }
}
