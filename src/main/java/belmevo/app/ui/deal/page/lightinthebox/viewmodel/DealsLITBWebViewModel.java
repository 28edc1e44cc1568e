/*
 * Resolves the first page and the user cookie for the partner shop web page as soon as the
 * arguments arrive, before the framework's own parsing runs. The URL field is plain state read by
 * the page, while the cookie goes into an observable field so a bound view can react when it
 * changes. getUrl is the single lookup into the shared web configuration, used here for the
 * fallback and by the menu for its pages.
 */
package belmevo.app.ui.deal.page.lightinthebox.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import java.net.HttpCookie;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import lib.app.account.model.UserAccount;
import lib.app.ui.deal.support.service.DealsServices;

/**
 * The partner shop page: the URL to open first (extra "url", else the shop home), the app's user
 * as the shop's "uid" cookie, and the pages the menu opens.
 */
public class DealsLITBWebViewModel extends MVVMViewModel {
    public String url;
    public final ObservableField<HttpCookie> cookieEvent = new ObservableField<>();
    public final SingleUIEvent<String> urlEvent = new SingleUIEvent<>();

    @Override
    public boolean parseArguments(Bundle bundle, Intent intent) {
        url = bundle.getString("url");
        // No "url" extra means the shop home, looked up by the "productMain" key.
        if (url == null) {
            url = getUrl("productMain");
        }
        UserAccount account = DealsServices.getInstance().getAccountManager().getCurrentAccount();
        // With nobody signed in, the field is set to null rather than left untouched, so observers
        // can tell there is no user cookie.
        cookieEvent.set(account == null ? null : new HttpCookie("uid", account.getUserId()));
        return super.parseArguments(bundle, intent);
    }

    /**
     * Maps a page key to its address through the shared web configuration, so every shop link
     * comes from the same place.
     */
    public String getUrl(String key) {
        return DealsServices.getInstance().getWebConfig().getPageUrl(key);
    }
}
