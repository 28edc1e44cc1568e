/*
 * Fixed labels for result actions: the copy confirmation, memo, archive, unarchive and delete.
 */
package base.lib.resource.text;

import app.texts.Text;

public final class TrackTexts {
    public static final Text copied = Text.of("Copied");
    public static final Text memo = Text.of("Memo");
    public static final Text archive = Text.of("Archive");
    public static final Text unarchive = Text.of("Unarchive");
    public static final Text delete = Text.of("Delete");
}
