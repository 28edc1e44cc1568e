/*
 * Works out where the portal page starts and which cookie identifies the user. handleIntent takes
 * the redirect query parameter of the launching link, or else the home page, and sets userCookie
 * only for a signed-in account. getPageUrl builds a full URL by appending a named path from PAGES
 * to PORTAL.
 */
package belmevo.app.ui.user.page.dhl.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import modules.app.user.account.AccountManager;

/**
 * The DHL portal page: its start URL, page URLs and the account cookie the portal reads.
 */
public class DHLWebViewModel extends MVVMViewModel {
    public static final String PORTAL = "https://dhl.tracker.example";
    /**
     * Page keys mapped to paths under PORTAL, filled once in the static block below.
     */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("home", "/");
        PAGES.put("order", "/order");
        PAGES.put("warehouse", "/warehouse");
        PAGES.put("account", "/account");
        PAGES.put("introduction", "/introduction");
        PAGES.put("price", "/price");
        PAGES.put("notice", "/notice");
        PAGES.put("help", "/help");
        PAGES.put("userCenter", "/user");
    }

    public final ObservableField<HttpCookie> userCookie = new ObservableField<>();
    public final ObservableField<String> pendingUrl = new ObservableField<>();
    public String initialUrl;

    public String getPageUrl(String key) {
        // An unknown key makes PAGES.get return null, which string concatenation turns into the
        // text "null" after the portal base.
        return PORTAL + PAGES.get(key);
    }

    /** Starts at the link's "redirect" page if it names one, else at the portal's home. */
    @Override
    public boolean handleIntent(Bundle args, Intent intent) {
        // A redirect value is taken as given; an absent or empty one falls back to the home page.
        String redirect = intent.getData() != null ? intent.getData().getQueryParameter("redirect") : null;
        initialUrl = TextUtils.isEmpty(redirect) ? getPageUrl("home") : redirect;
        AccountManager account = AccountManager.getInstance();
        // The cookie named uid carries the account's uid; signed-out users get null, so observers
        // must handle a cleared cookie.
        userCookie.set(account.isLoggedIn() ? new HttpCookie("uid", account.getUser().getUid()) : null);
        return super.handleIntent(args, intent);
    }
}
