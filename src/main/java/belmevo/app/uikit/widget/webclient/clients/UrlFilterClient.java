/*
 * Stops loads to blocked hosts before later handlers are asked, and passes every other URL on.
 */
package belmevo.app.uikit.widget.webclient.clients;

import android.net.Uri;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.base.BaseWebHandler;

/**
 * Blocks pages of the blocked hosts (a host or its subdomains), unless the host itself is an allowed one.
 */
public class UrlFilterClient extends BaseWebHandler {
    private Set<String> linkRules = new HashSet<>();
    private Set<String> hostRules = new HashSet<>();

    public void setLinkRules(Set<String> allowedHosts) {
        linkRules = allowedHosts;
    }

    public void setHostRules(Set<String> blockedHosts) {
        hostRules = blockedHosts;
    }

    @Override
    public CompositeWebViewClient.Result<Boolean> shouldOverrideUrlLoading(WebView view, String url) {
        String host = Uri.parse(url).getHost();
        // Host rules match the host itself or any subdomain, while link rules exempt only an exact
        // host. With hostRules {x.test} and linkRules {cdn.x.test}, cdn.x.test loads and
        // img.x.test is blocked.
        boolean blocked = matches(hostRules, host) && !linkRules.contains(host);
        // When blocked, returns handled and true, which stops the load and skips later handlers;
        // otherwise returns not handled.
        return new CompositeWebViewClient.Result<>(blocked, blocked);
    }

    public static boolean matches(Set<String> hosts, String host) {
        // URLs without a host are never blocked.
        if (host == null) return false;
        for (String h : hosts) {
            // The leading dot keeps yx.test from matching x.test.
            if (host.equals(h) || host.endsWith("." + h)) return true;
        }
        return false;
    }
}
