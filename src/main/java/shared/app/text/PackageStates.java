/*
 * Builds anchor names from package states. The package anchor goes through the base library's
 * state index; the tracking anchor uses the raw value.
 */
package shared.app.text;

public final class PackageStates {
    public static String packageStatusAnchor(int packageState) {
        return "package-state-" + base.lib.resource.PackageStates.getStateIndex(packageState);
    }

    public static String trackingStatusAnchor(int packageState) {
        // For example, 40 gives "tracking-state-40".
        return "tracking-state-" + packageState;
    }
}
