package user.stub;

/**
 * Stand-in for the app-update service (not rebuilt): there is never a newer version.
 */
public final class UpdateService {
    public static boolean hasUpdate(String versionName) {
        return false;
    }
}
