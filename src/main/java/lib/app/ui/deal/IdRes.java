/*
 * Re-exports the web view's id from the shared R class.
 */
package lib.app.ui.deal;

import app.databinding.R;

public final class IdRes {
    private IdRes() {}

    public static final int webView = R.id.webView;
}
