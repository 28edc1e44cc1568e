/*
 * Extends the deal navigation handler for the shop web screen. It handles two request codes itself
 * and passes every other request to the base class.
 */
package belmevo.app.ui.deal.page.lightinthebox.binder;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import lib.app.i18n.keys.PageLabels;
import lib.app.ui.deal.AnimRes;
import app.deals.ui.navigation.DealNavigationHandler;
import lib.app.ui.deal.support.service.DealsServices;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlBuilder;
import belmevo.app.uikit.activityandfragment.page.WebPageActivity;
import belmevo.app.uikit.utils.navigation.NavigationContext;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class WebNavigationHandler extends DealNavigationHandler {
    public WebNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> navigationEvent) {
        super(activity, navigationEvent);
    }

    @Override
    protected boolean handleNavigation(final NavigationContext navigationRouter, NavigationRequest event) {
        // event.data must be a String for both cases here, otherwise the cast throws
        // ClassCastException.
        switch (event.code) {
            // Code 20001 turns the URL into its external form and starts an intent carrying only
            // that URI as data, with request code 20001. It then applies a slide-in-from-bottom
            // transition.
            case 20001: {
                String url = UrlBuilder.toExternalUrl((String) event.data);
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                navigationRouter.activity.startActivityForResult(intent, 20001);
                navigationRouter.activity.overridePendingTransition(AnimRes.slide_in_bottom, AnimRes.true_fade_out);
                // Returning true marks the request as handled, so the base handler does not also
                // act on it.
                return true;
            }
            // Code 20002 opens WebPageActivity with the page title and the URL decorated by the
            // URL helper, passing false as the third argument, and uses 20002 as the request code.
            case 20002: {
                String url = (String) event.data;
                navigationRouter.navigateForResult(
                        WebPageActivity.class,
                        WebPageActivity.createArguments(PageLabels.pageTitle.getText(), DealsServices.getInstance().getUrlHelper().decorate(url), false), 20002);
                return true;
            }
        }
        return super.handleNavigation(navigationRouter, event);
    }

}
