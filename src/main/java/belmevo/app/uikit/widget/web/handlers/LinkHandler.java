/*
 * Sends every URL whose scheme is not http or https to another app, and sets the binding's loading
 * variable at each page start and finish.
 */
package belmevo.app.uikit.widget.web.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import core.app.kit.BR;

import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.base.BaseWebHandler;

/**
 * Opens links that are not web pages (mail, phone, app links) outside, and shows the page's
 * loading state on the binding.
 */
public class LinkHandler extends BaseWebHandler {
    private final ViewDataBinding binding;

    public LinkHandler(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive, and only these two schemes stay in the WebView;
        // everything else, such as mailto: or tel:, goes out.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // nothing can open it: stay on the page
        }
        // Returns handled and true whether or not an app opened the link, so the WebView never
        // tries to load it.
        return new CompositeWebViewClient.Result<>(true, true);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // The binding needs a loading variable; without one, setVariable returns false and sets
        // nothing.
        binding.setVariable(BR.loading, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        binding.setVariable(BR.loading, false);
    }
}
