/*
 * Formats an entry title from the index in the first argument; an unknown index such as "05" comes
 * back unchanged. At least one argument is required.
 */
package modules.app.text.keys;

import java.util.HashMap;
import java.util.Map;

public final class IndexedTexts {
    public static final TextKey entryTitle = new TextKey("") {
        private final Map<String, String> entries = new HashMap<>();

        {
            entries.put("09", "Donate");
        }

        @Override
        public String format(String... args) {
            String text = entries.get(args[0]);
            return text != null ? text : args[0];
        }
    };
}
