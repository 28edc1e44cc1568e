/*
 * Text labels for the go-to-link flow: a code-copied notice, a redirecting status and the
 * go-to-link action.
 */
package lib.app.i18n.keys;

import app.texts.Text;

/**
 * Text keys with their plain English values.
 */
public final class GoToLinkLabels {
    public static final Text codeCopied = Text.of("Code copied");
    public static final Text redirecting = Text.of("Redirecting…");
    public static final Text goToLink = Text.of("Go to link");
}
