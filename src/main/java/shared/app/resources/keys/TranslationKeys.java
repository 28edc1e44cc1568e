/*
 * Keys whose values are indexed from one by a decimal string; LANGUAGE lists the same codes that
 * TextResources knows.
 */
package shared.app.resources.keys;

import java.util.Arrays;
import java.util.List;

public final class TranslationKeys {
    /**
     * The app's languages; get("04") gives the code of the fourth.
     */
    public static final Key LANGUAGE = new Key("en", "de", "es", "zh-CN", "zh-TW", "fr", "ja", "ko", "ru", "pt");

    private TranslationKeys() {
    }

    public static final class Key {
        private final String[] values;

        Key(String... values) {
            this.values = values;
        }

        public String get(String index) {
            // "1" maps to slot 0. "0" or "11" fall outside the range and give null, and a
            // non-numeric string throws NumberFormatException.
            int i = Integer.parseInt(index) - 1;
            return i >= 0 && i < values.length ? values[i] : null;
        }

        public List<String> all() {
            // Arrays.asList wraps the array without copying it, so the list is fixed-size and set
            // writes through to the key.
            return Arrays.asList(values);
        }
    }
}
