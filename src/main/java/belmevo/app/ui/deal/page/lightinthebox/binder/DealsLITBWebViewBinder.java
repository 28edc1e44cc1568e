/*
 * Sets up the shop web screen. It inflates the toolbar and page stubs, configures WebView settings
 * and the scroll-driven bottom bar, and wires the bar's buttons and popup menu to shop URLs from
 * the view model. Its composite web client chains page, state, optional debug and URL-filter
 * handlers. When the view model's cookie event fires, the app's account cookie is written into the
 * WebView cookie store. Existing cookies are cleared first if the WebView holds a different uid.
 * The initial URL is loaded once, and later URLs arrive through urlEvent.
 */
package belmevo.app.ui.deal.page.lightinthebox.binder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import lib.core.foundation.context.AppContext;
import lib.core.foundation.log.Logger;
import lib.app.i18n.Localization;
import lib.app.i18n.keys.ActionLabels;
import lib.app.i18n.keys.MenuLabels;
import lib.app.i18n.keys.PageLabels;
import lib.app.mvvm.binder.EventManager;
import lib.app.mvvm.binder.ViewBinder;
import lib.app.mvvm.databinding.ToolbarCommonDefaultBinding;
import lib.app.mvvm.databinding.WebActivityBinding;
import lib.app.mvvm.databinding.util.StubUtils;
import lib.app.ui.deal.DrawableRes;
import app.databinding.LayoutRes;
import lib.app.ui.deal.databinding.PageLitbWebBinding;
import lib.app.ui.deal.support.service.DealsServices;

import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel;
import belmevo.app.uikit.utils.PopupMenus;
import belmevo.app.uikit.widget.WebViewSettings;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;
import belmevo.app.uikit.widget.menu.ToolbarMenu;
import belmevo.app.uikit.widget.web.CompositeWebViewClient;
import belmevo.app.uikit.widget.webclient.clients.DebugWebClient;
import belmevo.app.uikit.widget.webclient.clients.PageStateClient;
import belmevo.app.uikit.widget.webclient.clients.UrlFilterClient;

public class DealsLITBWebViewBinder extends ViewBinder<DealsLITBWebViewModel, WebActivityBinding> {
    private static final String TAG = "belmevo.app.ui.deal.page.lightinthebox.a.a";
    private static final String SHOP_URL = "https://m.lightinthebox.com";

    /**
     * Parses the WebView's cookie header for the shop URL, split on ";" and then "=", looking for
     * a key that equals "uid" after trimming. No uid in the WebView means no conflict. A WebView
     * uid with a null app cookie counts as a conflict. Otherwise the uid values are compared.
     * Example: "a=1; uid=42" against an app value of "42" gives false, and against "43" gives
     * true.
     */
    private boolean hasCookieMismatch(HttpCookie cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        String webUid = null;
        String webCookie = cookieManager.getCookie(SHOP_URL);
        if (!TextUtils.isEmpty(webCookie)) {
            String[] cookies = TextUtils.split(webCookie, ";");
            find:
            for (String cookieItem : cookies) {
                if (TextUtils.isEmpty(cookieItem)) {
                    continue;
                }
                String[] kv = TextUtils.split(cookieItem, "=");
                // Only pairs that split into at least a key and a value are checked, so an item
                // without "=" is skipped.
                if (kv != null && kv.length > 1) {
                    // Cookie串以"; "分隔，键名前可能带空格
                    if (TextUtils.equals(kv[0].trim(), "uid")) {
                        webUid = kv[1];
                        break find;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(webUid)) {
            // 未登陆
            return false;
        }

        if (cookie == null) {
            return true;
        }
        String appUid = cookie.getValue();

        Logger.debug(TAG, "WebView Cookie uid: " + webUid + ", App Cookie uid: " + appUid);
        // 存在冲突
        return !TextUtils.equals(webUid, appUid);
    }

    private void syncCookies(HttpCookie cookie) {
        final CookieManager cookieManager = CookieManager.getInstance();
        // Obtaining the sync manager here gives the pre-Lollipop paths an object to call sync on.
        final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(AppContext.get());
        cookieManager.setAcceptCookie(true);

        if (hasCookieMismatch(cookie)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Removal is asynchronous on Lollipop and later, so the app cookie is written from
                // the callback. Writing it directly after this call could let the pending removal
                // wipe it.
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        setAppCookie(cookieManager, cookieSyncManager, cookie);
                    }
                });
                cookieManager.flush();
            } else {
                // Older releases remove synchronously, so the cookie can be written right after
                // the sync.
                cookieManager.removeAllCookie();
                cookieSyncManager.sync();
                setAppCookie(cookieManager, cookieSyncManager, cookie);
            }
        } else {
            setAppCookie(cookieManager, cookieSyncManager, cookie);
        }
    }

    /**
     * First writes an empty cookie string for the ".lightinthebox.com" domain and persists it.
     * Then, only when an app cookie exists, writes it as "name=value; path=/" for the shop URL and
     * persists again. flush is used on Lollipop and later, and CookieSyncManager.sync before that.
     */
    private void setAppCookie(CookieManager cookieManager, CookieSyncManager cookieSyncManager, HttpCookie cookie) {
        cookieManager.setCookie(".lightinthebox.com", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }

        if (cookie == null) {
            return;
        }

        // 写入App的账号cookie
        cookieManager.setCookie(SHOP_URL, cookie.getName() + "=" + cookie.getValue() + "; path=/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            cookieSyncManager.sync();
        }
    }

    private void bindNavigationButtons(final PageLitbWebBinding pageBinding, final DealsLITBWebViewModel viewModel) {
        pageBinding.bottomBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward are guarded so taps at either end of the history do nothing
                // instead of navigating.
                if (pageBinding.webView.canGoBack()) {
                    pageBinding.webView.goBack();
                }
            }
        });

        // 向前浏览
        pageBinding.bottomBar.setOnForwardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageBinding.webView.canGoForward()) {
                    pageBinding.webView.goForward();
                }
            }
        });

        // 商品导航页
        pageBinding.bottomBar.setOnProductClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product, account and cart buttons each load the view model's URL for a fixed
                // key, replacing the current page.
                pageBinding.webView.loadUrl(viewModel.getUrl("productMain"));
            }
        });
        // 个人中心
        pageBinding.bottomBar.setOnAccountClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageBinding.webView.loadUrl(viewModel.getUrl("account"));
            }
        });
        // 购物车
        pageBinding.bottomBar.setOnCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageBinding.webView.loadUrl(viewModel.getUrl("cart"));
            }
        });

        // 菜单
        List<PopupMenus.Item> items = new ArrayList<>();
        // The account entry is left out when the account is hidden. The remaining items keep their
        // order and their ids, which MenuItemListener maps to URL keys.
        if (!AppContext.isAccountHidden()) {
            items.add(new PopupMenus.Item(MenuClickListener.ITEM_ID_ACCOUNT, "", MenuLabels.account.getText()));
        }
        items.add(new PopupMenus.Item(MenuClickListener.ITEM_ID_ADDRESS, "", MenuLabels.addresses.getText()));
        items.add(new PopupMenus.Item(MenuClickListener.ITEM_ID_ORDER, "", MenuLabels.orders.getText()));
        items.add(new PopupMenus.Item(MenuClickListener.ITEM_ID_CUSTOMER_SERVICE, "", Localization.current.translate("Customer Service")));
        items.add(new PopupMenus.Item(MenuClickListener.ITEM_ID_CART, "", MenuLabels.cart.getText()));
        pageBinding.bottomBar.setOnMenuClickListener(new MenuClickListener(this, items, viewModel, pageBinding));
    }

    private void toggleBottomBar(boolean hide, PageLitbWebBinding pageBinding) {
        View navigationBar = pageBinding.bottomBar.getRoot();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) navigationBar.getLayoutParams();
        // Only a BottomNavigationBehavior can slide the bar; any other behavior leaves it
        // untouched.
        if (params.getBehavior() instanceof BottomNavigationBehavior) {
            BottomNavigationBehavior behavior = (BottomNavigationBehavior) params.getBehavior();
            // slideDown is skipped while getSlideState() returns 1, and slideUp is skipped while
            // it returns 2.
            if (hide && behavior.getSlideState() != 1) {
                behavior.slideDown(navigationBar);
            } else if (!hide && behavior.getSlideState() != 2) {
                behavior.slideUp(navigationBar);
            }
        }
    }

    @Override
    protected void bindEvents(EventManager eventManager, final DealsLITBWebViewModel viewModel, final WebActivityBinding binding) {

        ToolbarCommonDefaultBinding toolbar = (ToolbarCommonDefaultBinding) StubUtils.inflate(binding.toolbarStub, LayoutRes.toolbar_common_default);
        toolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon sends navigation code 1 through the view model.
                viewModel.navigation.navigate(1);
            }
        });

        final PageLitbWebBinding pageBinding = (PageLitbWebBinding) StubUtils.inflate(binding.pageStub, LayoutRes.page_litb_web);

        bindNavigationButtons(pageBinding, viewModel);

        // Handlers are added in this order: the shop client, page state, the debug client only in
        // debug builds, and finally the URL filter.
        CompositeWebViewClient webClient = new CompositeWebViewClient();
        webClient.addHandler(new LitbWebClient(pageBinding, viewModel));
        webClient.addHandler(new PageStateClient(pageBinding));
        if (Logger.isDebug()) {
            webClient.addHandler(new DebugWebClient());
        }

        // The filter gets the web config's white list as link rules and its black list as host
        // rules.
        UrlFilterClient webDataFilter = new UrlFilterClient();
        webDataFilter.setLinkRules(DealsServices.getInstance().getWebConfig().getWhiteList());
        webDataFilter.setHostRules(DealsServices.getInstance().getWebConfig().getBlackList());
        webClient.addHandler(webDataFilter);

        pageBinding.webView.setWebViewClient(webClient);

        eventManager.observe(viewModel.cookieEvent, new EventManager.Listener<HttpCookie>() {

            @Override
            public EventManager[] onChanged(HttpCookie arg) {
                // Each new account cookie from the view model runs the full check, clear and write
                // sequence.
                syncCookies(arg);
                return new EventManager[0];
            }
        });

        if (!TextUtils.isEmpty(viewModel.url)) {
            pageBinding.webView.loadUrl(viewModel.url);
            // Clearing the URL after loading keeps a later bind from loading the start page again.
            viewModel.url = null;
        }

        eventManager.observeEvent(viewModel.urlEvent, new EventManager.Listener<String>() {
            @Override
            public EventManager[] onChanged(String arg) {
                // Empty URLs from the event are ignored, so the current page stays.
                if (!TextUtils.isEmpty(arg)) {
                    pageBinding.webView.loadUrl(arg);
                }
                return new EventManager[0];
            }
        });
    }

    @Override
    protected void setupView(WebActivityBinding binding) {
        super.setupView(binding);

        final ToolbarCommonDefaultBinding toolbar = (ToolbarCommonDefaultBinding) StubUtils.inflate(binding.toolbarStub, LayoutRes.toolbar_common_default);
        final PageLitbWebBinding pageBinding = (PageLitbWebBinding) StubUtils.inflate(binding.pageStub, LayoutRes.page_litb_web);

        toolbar.toolbar.setLogo(DrawableRes.ic_lightinthebox_logo);
        // The toolbar has a single refresh item with id 0, and any item click reloads the page.
        ToolbarMenu.setup(toolbar.toolbar, new ToolbarMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(int itemId) {
                        pageBinding.webView.reload();
                    }
                },
                ToolbarMenu.createItem(0, "", MenuLabels.refresh.getText()));

        pageBinding.setHintText(PageLabels.pageHint.getText());
        pageBinding.setActionText(ActionLabels.actionText.getText());

        WebSettings settings = pageBinding.webView.getSettings();
        WebViewSettings.configure(settings);
        // Mixed content is blocked on Lollipop and later, after the shared settings are applied,
        // so this choice overrides whatever configure set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // View.OnScrollChangeListener exists only from Android M, so older devices keep the bar in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pageBinding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 根据滚动方向显示或隐藏底部导航栏
                    if (Math.abs(oldScrollY - scrollY) > 10) {
                        toggleBottomBar(scrollY > oldScrollY, pageBinding);
                    }
                }
            });
        }
    }
}
