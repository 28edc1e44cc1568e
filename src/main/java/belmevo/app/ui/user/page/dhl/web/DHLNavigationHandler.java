/*
 * Adds two request types raised by the portal web client to the base navigation handling. Type
 * 20002 opens a web page at the error-page address built from the request data, and 20001 launches
 * an intent for a URL built from the data. Other types fall back to the base handler, and
 * returning true marks a request as handled.
 */
package belmevo.app.ui.user.page.dhl.web;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import core.app.locale.texts.WebTexts;
import belmevo.app.uikit.utils.navigation.BaseNavigationHandler;
import core.app.user.ui.R;
import core.app.user.ui.service.UserServices;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.uikit.activityandfragment.page.WebPageActivity;
import belmevo.app.uikit.utils.navigation.NavigationContext;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DHLNavigationHandler extends BaseNavigationHandler {
    public DHLNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> event) {
        super(activity, event);
    }

    @Override
    protected boolean handle(NavigationContext navigator, NavigationRequest event) {
        switch (event.type) {
            case 20002:
                String url = (String) event.data;
                // The request code reuses the event type, 20002, and the page title comes from the
                // localized error title.
                navigator.startForResult(WebPageActivity.class, WebPageActivity.createArguments(WebTexts.errorPageTitle.get(), UserServices.getInstance().getUrls().getErrorPageUrl(url), false), 20002);
                return true;
            case 20001:
                // url was declared in the previous case, and switch cases share one scope, so it
                // is only reassigned here.
                url = (String) event.data;
                url = UrlTools.build(url);
                // No component is set, so the target activity is resolved from the URI; CLEAR_TOP
                // with SINGLE_TOP reuses a matching activity already in the stack instead of
                // stacking a new one.
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                navigator.activity.startActivityForResult(intent, 20001);
                navigator.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
                return true;
            default:
                return super.handle(navigator, event);
        }
    }
}
