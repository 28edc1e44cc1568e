/*
 * Turns package states, carrier ids and error codes into table keys, and reads a state's title and
 * description from STATES using the number after the underscore in its key.
 */
package app.texts;

/**
 * Keys of the computed text tables: package states, carriers and errors. The state table is on the
 * package scale; a carrier's tracking state (ten higher from 20 on) reads it after
 * PackageStateBinder's shift.
 */
public final class TextKeys {
    private static final String[][] STATES = {
            {"Not found", "The carrier has no information about this number."},
            {"In transit", "The parcel is on its way."},
            {"Expired", "No new events for a long time."},
            {"Pick up", "The parcel is waiting to be picked up."},
            {"Delivered", "The parcel was delivered."},
            {"Alert", "The parcel may be delayed, returned or lost."},
    };

    public static String stateKey(int state) {
        // Integer division keeps the tens digit: state 35 gives "state_3" and state 5 gives
        // "state_0".
        return "state_" + state / 10;
    }

    private static String[] state(String tag) {
        int index = tag == null ? 0 : Integer.parseInt(tag.substring(tag.indexOf('_') + 1));
        // Indexes out of range fall back to the first row, so "state_7" reads row 0, and so does a
        // null tag.
        return STATES[index >= 0 && index < STATES.length ? index : 0];
    }

    public static String stateTitle(String tag) {
        return state(tag)[0];
    }

    public static String stateDescription(String tag) {
        return state(tag)[1];
    }

    public static String carrierKey(int carrierId) {
        return String.valueOf(carrierId);
    }

    public static String errorKey(int code) {
        return "error_" + code;
    }
}
