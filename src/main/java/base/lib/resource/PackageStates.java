package base.lib.resource;

/**
 * Picks a colour by the state's tens digit: 35 gives index 3, while 70 or -15 (tens -1) fall back
 * to index 0.
 */
public final class PackageStates {
    private static final int[] COLORS = {0xFF9E9E9E, 0xFF1E88E5, 0xFF8D6E63, 0xFFFFA000, 0xFF43A047, 0xFFE53935};

    public static int getStateIndex(int packageState) {
        int index = packageState / 10;
        return index >= 0 && index < COLORS.length ? index : 0;
    }

    public static int getColor(int packageState) {
        return COLORS[getStateIndex(packageState)];
    }
}
