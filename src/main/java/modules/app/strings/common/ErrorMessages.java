/*
 * Maps server error code strings to message templates whose {0} and {1} placeholders the caller
 * fills.
 */
package modules.app.strings.common;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public static final Map<String, String> lookup = new HashMap<>();

    static {
        lookup.put("-11010106", "You are tracking {0} numbers; only {1} more can be added.");
    }
}
