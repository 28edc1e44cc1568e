/*
 * Routes a link received on the home page: a non-empty trackNo query parameter takes precedence,
 * otherwise only http and https links are opened, and any other link is dropped.
 */
package modules.app.main.core.router.home;

import android.net.Uri;
import android.text.TextUtils;

import belmevo.app.uikit.utils.navigation.NavigationEvent;

/**
 * 首页收到的链接: 带 trackNo 参数的打开该单号的结果页, 网页链接交给浏览器, 其余(如首页地址本身)忽略
 */
public class UrlRouter {
    public void route(String url, NavigationEvent navigator) {
        Uri uri = Uri.parse(url);
        String trackNo = uri.getQueryParameter("trackNo");
        if (!TextUtils.isEmpty(trackNo)) {
            navigator.navigate(20001, trackNo);
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            navigator.open(2, url);
        }
    }
}
