/*
 * Maps navigation action codes, posted as NavigationRequest events on a SingleUIEvent, to activity
 * starts and to a share chooser. The base NavigationHandler receives the requests.
 * interceptNavigation here never claims one, and handleNavigation switches on the action code,
 * returning true when it consumed the request and false otherwise. The supported targets are the
 * search page, the link dialog, sharing plain text, search results, an alert dialog started for a
 * result, and a deep link.
 */
package app.deals.ui.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import app.core.i18n.texts.DealShareTexts;
import app.core.i18n.texts.ErrorTexts;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.page.gotolink.DealsGoToLinkDialogActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogBundles;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * Turns NavigationRequest action codes into activity launches. Each case casts eventData to the
 * type its sender puts in, so a mismatched payload throws ClassCastException.
 */
public class DealNavigationHandler extends NavigationHandler {


    public DealNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> navigation) {
        super(activity, navigation);
    }
    /**
     * Same as above, but also passes a Fragment to the base class.
     */
    public DealNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> navigation) {
        super(activity, fragment, navigation);
    }


    @Override
    protected boolean interceptNavigation(AppCompatActivity activity, NavigationRequest event) {
        // Returns false for every request, so this class never claims a request at this step.
        return false;
    }

    @Override
    protected final boolean handleNavigation(AppCompatActivity activity, NavigationRequest event) {
        // The method is final, so subclasses cannot replace this mapping and can only hook in
        // through interceptNavigation.
        switch (event.action) {
            // open the search page
            case 10007: {
                activity.startActivity(new Intent(activity, YQSearchActivity.class));
                return true;
            }
            // open the link dialog for a deal
            case 10002: {
                Intent intent = new Intent(activity, DealsGoToLinkDialogActivity.class);
                Map<String, Object> eventData = (Map) event.eventData;
                intent.putExtra("id", (String) eventData.get("id"));
                // Because the cast is to Integer, Java picks putExtra's Serializable overload
                // without unboxing, so a missing type is stored as null instead of throwing.
                intent.putExtra("type", (Integer) eventData.get("type"));
                intent.putExtra("code", (String) eventData.get("code"));
                intent.putExtra("lt", (String) eventData.get("lt"));
                activity.startActivity(intent);
                return true;
            }
            // share the given text
            case 10003: {
                // Only the chooser start is guarded. A missing target becomes a toast, and the
                // request still counts as handled.
                try {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, DealShareTexts.shareSubject.getText());
                    share.putExtra(Intent.EXTRA_TEXT, (String) event.eventData);
                    // The chooser is given an empty title.
                    activity.startActivity(Intent.createChooser(share, ""));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(ErrorTexts.noAppAvailable.getText());
                }
                return true;
            }
            // show the search results for the given text
            case 10006: {
                Intent intent = new Intent(activity, DealSearchResultActivity.class);
                // The payload must be the plain search string.
                intent.putExtra("text", (String) event.eventData);
                activity.startActivity(intent);
                return true;
            }
            // alert dialog; the answer comes back with the same request code
            case 10005: {
                Map<String, Object> map = (Map) event.eventData;
                Bundle extras = AlertDialogBundles.create(
                        (String) map.get("TITLE"),
                        (String) map.get("MESSAGE"),
                        (String) map.get("POSITIVE_TEXT"),
                        (String) map.get("NEGATIVE_TEXT"),
                        false);
                Intent it = new Intent(activity, YQFragmentActivity.class);
                it.putExtras(extras);
                // CONTEXT must be a Bundle if present, and it travels as its own extra beside the
                // dialog bundle.
                it.putExtra("CONTEXT", (Bundle) map.get("CONTEXT"));
                activity.startActivityForResult(it, 10005);
                return true;
            }
            // open the deals start page by deep link
            case 10010:{
                // This is an implicit VIEW intent, so the activity that handles this URI opens,
                // and no target class is named here.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("trackapp://deals.example/"));
                activity.startActivity(intent);
                return true;
            }
            default:
                // Any other code, such as 10001 from the link row's primary click, returns false,
                // so this handler does not consume it.
                return false;
        }
    }
}
