/*
 * Maps a package state number to its text key by delegating to TextKeys.stateKey.
 */
package lib.common.resources;

import app.texts.TextKeys;

public final class PackageStateKeys {
    public static String keyOf(int packageState) {
        return TextKeys.stateKey(packageState);
    }
}
