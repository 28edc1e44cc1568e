/*
 * Hand-written binding for a web page with loading and error overlays and a five-button bottom
 * bar. The constructor takes twelve tagged views. setVariable handles the loading flag, the error
 * flag and the retry listener by their kit BR ids. setHint and setLabel write text straight into
 * their TextViews.
 */
package core.app.user.ui.databinding;

import android.view.View;
import android.widget.TextView;

import core.app.kit.BR;

import belmevo.app.uikit.activityandfragment.webview.YQWebView;

public class PageDhlWebBinding extends PlainBinding {
    public final YQWebView webView;
    public final BottomBar bottomBar;
    private final View loading;
    private final View error;
    private final TextView label;
    private final TextView hint;
    private final View retry;

    public static class BottomBar {
        /**
         * Button order is fixed by the constructor call: back, forward, order, warehouse, more,
         * taken from tagged views 7 to 11.
         */
        private final View[] buttons;

        BottomBar(View... buttons) {
            this.buttons = buttons;
        }

        public void setOnBackClick(View.OnClickListener listener) {
            buttons[0].setOnClickListener(listener);
        }

        public void setOnForwardClick(View.OnClickListener listener) {
            buttons[1].setOnClickListener(listener);
        }

        public void setOnOrderClick(View.OnClickListener listener) {
            buttons[2].setOnClickListener(listener);
        }

        public void setOnWarehouseClick(View.OnClickListener listener) {
            buttons[3].setOnClickListener(listener);
        }

        public void setOnMoreClick(View.OnClickListener listener) {
            buttons[4].setOnClickListener(listener);
        }
    }

    public PageDhlWebBinding(View root) {
        super(root);
        // Tagged views 1 to 11 are used; index 0 is not read here.
        Object[] views = map(root, 12);
        webView = (YQWebView) views[1];
        loading = (View) views[2];
        error = (View) views[3];
        label = (TextView) views[4];
        hint = (TextView) views[5];
        retry = (View) views[6];
        bottomBar = new BottomBar((View) views[7], (View) views[8], (View) views[9], (View) views[10], (View) views[11]);
    }

    public void setHint(String text) {
        hint.setText(text);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.loading) {
            // Only Boolean.TRUE shows the overlay; false, null or any other value hides it with
            // GONE, so it takes no layout space.
            loading.setVisibility(Boolean.TRUE.equals(variable) ? View.VISIBLE : View.GONE);
        } else if (variableId == BR.errorVisible) {
            error.setVisibility(Boolean.TRUE.equals(variable) ? View.VISIBLE : View.GONE);
        } else if (variableId == BR.retryClick) {
            // A value that is not a View.OnClickListener throws ClassCastException; null removes
            // the retry listener.
            retry.setOnClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was not used.
            return false;
        }
        return true;
    }
}
