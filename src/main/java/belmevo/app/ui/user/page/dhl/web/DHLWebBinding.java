/*
 * Binds the portal view model to the web container. It inflates the toolbar and page stubs, wires
 * bottom-bar and popup-menu navigation, installs a composite WebViewClient, and loads URLs that
 * the view model pushes. It also copies the view model's user cookie into the WebView cookie
 * store, first clearing every WebView cookie when the uid held there differs from the app's.
 * onInitView sets fixed appearance and WebView settings, while onBind attaches the behaviour tied
 * to the view model.
 */
package belmevo.app.ui.user.page.dhl.web;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;
import core.app.kit.databinding.WebContainerBinding;
import core.app.kit.databinding.stub.StubBindings;
import modules.app.ui.binding.BindingScope;
import core.app.kit.mvvm.ViewModelBinder;
import core.app.locale.texts.ActionTexts;
import core.app.locale.texts.DhlTexts;
import core.app.locale.texts.WebTexts;
import core.app.user.ui.R;
import core.app.user.ui.databinding.PageDhlWebBinding;
import core.app.user.ui.databinding.ToolbarDhlBinding;

import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.PopupMenus;
import belmevo.app.uikit.widget.WebSettingsHelper;
import belmevo.app.uikit.widget.menu.ToolbarMenu;
import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.web.handlers.DebugHandler;
import belmevo.app.uikit.widget.web.handlers.LinkHandler;

public class DHLWebBinding extends ViewModelBinder<DHLWebViewModel, WebContainerBinding> {
    // True when the WebView holds a uid cookie that does not match the app's cookie.
    private boolean hasUidMismatch(HttpCookie userCookie) {
        // Reads the cookie header the WebView would send to the portal, for example "a=1; uid=42".
        final String cookies = CookieManager.getInstance().getCookie(DHLWebViewModel.PORTAL);
        String key = "uid";
        String webUid = null;
        if (!TextUtils.isEmpty(cookies)) {
            // Keeps the first pair whose trimmed name is uid. With "a=1; uid=42", the piece "
            // uid=42" gives webUid "42", and pieces without "=" fail the length check and are
            // skipped.
            String[] strings = TextUtils.split(cookies, ";");
            for (String str : strings) {
                if (!TextUtils.isEmpty(str)) {
                    String[] parts = TextUtils.split(str, "=");
                    if (parts != null && parts.length > 1 && TextUtils.equals(parts[0].trim(), key)) {
                        webUid = parts[1];
                        break;
                    }
                }
            }
        }
        // With no uid in the WebView there is nothing to clear, so this is not a mismatch.
        if (TextUtils.isEmpty(webUid)) {
            return false;
        }
        // A WebView uid with no app cookie counts as a mismatch, so the WebView cookies get
        // cleared.
        if (userCookie == null) {
            return true;
        }
        String appUid = userCookie.getValue();
        Logger.log("DHLWebBinding", "WebView Cookie " + key + " matches App Cookie " + key + ": " + TextUtils.equals(webUid, appUid));
        return !TextUtils.equals(webUid, appUid);
    }

    /**
     * Turns on cookie acceptance, then either clears all cookies before writing or writes over the
     * existing ones, as hasUidMismatch decides.
     */
    private void syncCookies(final HttpCookie userCookie) {
        final CookieManager cookieManager = CookieManager.getInstance();
        final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(AppContext.get());
        cookieManager.setAcceptCookie(true);
        if (hasUidMismatch(userCookie)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up removal is asynchronous, so the writes run in its callback and
                // are not wiped by the clear.
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        writeCookies(cookieManager, cookieSyncManager, userCookie);
                    }
                });
                cookieManager.flush();
            } else {
                // Before API 21 removal is synchronous, and sync persists the cleared store before
                // the new cookies are written.
                cookieManager.removeAllCookie();
                cookieSyncManager.sync();
                writeCookies(cookieManager, cookieSyncManager, userCookie);
            }
        } else {
            writeCookies(cookieManager, cookieSyncManager, userCookie);
        }
    }

    /**
     * Writes the fixed source cookie first, then the user cookie as "name=value; path=/" when one
     * exists. Each write is flushed (API 21 and up) or synced (older) to persistent storage.
     */
    private void writeCookies(CookieManager cookieManager, CookieSyncManager cookieSyncManager, HttpCookie userCookie) {
        cookieManager.setCookie(DHLWebViewModel.PORTAL, "dhl_source=ParcelApp" + "; path=/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
        if (userCookie == null) {
            return;
        }
        cookieManager.setCookie(DHLWebViewModel.PORTAL, userCookie.getName() + "=" + userCookie.getValue() + "; path=/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    private void setupWebNavigation(final PageDhlWebBinding binding, final DHLWebViewModel viewModel) {
        binding.bottomBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward do nothing when there is no history in that direction.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
        });
        binding.bottomBar.setOnForwardClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoForward()) {
                    binding.webView.goForward();
                }
            }
        });
        binding.bottomBar.setOnOrderClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.loadUrl(viewModel.getPageUrl("order"));
            }
        });
        binding.bottomBar.setOnWarehouseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.loadUrl(viewModel.getPageUrl("warehouse"));
            }
        });
        // Item ids 1 to 7 must match the switch in NavMenuItemListener, which maps each id to a
        // page key; an id with no case there is ignored.
        List<PopupMenus.Item> items = new ArrayList<>();
        items.add(new PopupMenus.Item(1, null, DhlTexts.account.get()));
        items.add(new PopupMenus.Item(2, null, DhlTexts.home.get()));
        items.add(new PopupMenus.Item(3, null, DhlTexts.introduction.get()));
        items.add(new PopupMenus.Item(4, null, DhlTexts.price.get()));
        items.add(new PopupMenus.Item(5, null, DhlTexts.notice.get()));
        items.add(new PopupMenus.Item(6, null, DhlTexts.help.get()));
        items.add(new PopupMenus.Item(7, null, DhlTexts.userCenter.get()));
        binding.bottomBar.setOnMoreClick(new NavMenuClickListener(items, viewModel, binding));
    }

    @Override
    protected void onBind(BindingScope parent, final DHLWebViewModel viewModel, WebContainerBinding viewDataBinding) {
        // Inflating the stubs yields the toolbar and page bindings; onInitView inflates the same
        // two stubs.
        ToolbarDhlBinding binding = (ToolbarDhlBinding) StubBindings.inflate(viewDataBinding.toolbarStub, R.layout.toolbar_dhl);
        binding.setOnCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigation.navigate(1);
            }
        });
        final PageDhlWebBinding webBinding = (PageDhlWebBinding) StubBindings.inflate(viewDataBinding.contentStub, R.layout.page_dhl_web);
        setupWebNavigation(webBinding, viewModel);
        // Handlers are added in this order: the page's own client, the link handler, and in debug
        // builds a debug handler.
        CompositeWebViewClient webViewClient = new CompositeWebViewClient();
        webViewClient.addHandler(new DHLWebClient(webBinding, viewModel));
        webViewClient.addHandler(new LinkHandler(webBinding));
        if (Logger.isDebug()) {
            webViewClient.addHandler(new DebugHandler());
        }
        webBinding.webView.setWebViewClient(webViewClient);
        // Every change to the user cookie re-runs syncCookies, so the WebView store follows the
        // view model's cookie.
        parent.observe(viewModel.userCookie, new BindingScope.Callback<HttpCookie>() {
            @Override
            public BindingScope[] onChanged(HttpCookie arg) {
                syncCookies(arg);
                return new BindingScope[0];
            }
        });
        // initialUrl is cleared after loading, so binding again does not load it a second time.
        if (!TextUtils.isEmpty(viewModel.initialUrl)) {
            webBinding.webView.loadUrl(viewModel.initialUrl);
            viewModel.initialUrl = null;
        }
        // pendingUrl is observed as an event, and null or empty values are ignored.
        parent.observeEvent(viewModel.pendingUrl, new BindingScope.Callback<String>() {
            @Override
            public BindingScope[] onChanged(String arg) {
                if (!TextUtils.isEmpty(arg)) {
                    webBinding.webView.loadUrl(arg);
                }
                return new BindingScope[0];
            }
        });
    }

    @Override
    protected void onInitView(WebContainerBinding viewDataBinding) {
        super.onInitView(viewDataBinding);
        ToolbarDhlBinding binding = (ToolbarDhlBinding) StubBindings.inflate(viewDataBinding.toolbarStub, R.layout.toolbar_dhl);
        final PageDhlWebBinding webBinding = (PageDhlWebBinding) StubBindings.inflate(viewDataBinding.contentStub, R.layout.page_dhl_web);
        binding.setLogo(DimensionUtils.getDrawable(R.drawable.ic_dhl_logo));
        binding.toolbar.setBackgroundColor(DimensionUtils.getColor(R.color.color_dhl_primary));
        // The refresh action reloads the current page whatever id comes back.
        ToolbarMenu.setActionMenu(binding.toolbar, new ToolbarMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                webBinding.webView.reload();
            }
        }, ToolbarMenu.createItem(0, "", ActionTexts.refresh.get()));
        webBinding.setHint(WebTexts.hint.get());
        webBinding.setLabel(DhlTexts.label.get());
        WebSettings settings = webBinding.webView.getSettings();
        WebSettingsHelper.applyDefaults(settings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP resources on HTTPS pages; this setting exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
