/*
 * Package-private constructor, so text keys can only be declared within this package.
 */
package modules.app.text.keys;

public class TextKey extends lib.app.text.strings.TextKey {
    TextKey(String value) {
        super(value);
    }
}
