/*
 * Maps navigation request codes from the track-result page to concrete actions. These include
 * starting activities, opening web pages in-app, firing view intents, sharing text, and showing
 * dialogs through the base class's navigator. handle reads a Bundle payload when one is present
 * and switches on the code. Each recognised case returns true; any other code is passed to
 * super.handle. The toast event given to the constructor is how the handler reports a failed share
 * back to the page.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import shared.app.modules.carrier.navigation.CarrierNavigator;
import shared.app.modules.track.AnimIds;
import shared.app.modules.track.StringIds;
import shared.app.modules.track.TrackUiUtils;
import belmevo.app.uikit.utils.navigation.BaseNavigationHandler;
import shared.app.text.PackageStates;
import shared.app.text.keys.CommonText;
import shared.app.text.keys.ResultTipText;
import shared.app.text.keys.ShareText;
import shared.app.text.keys.StatusText;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialog;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import lib.app.modules.track.ui.home.TrackMainNavigationHandler;

public class ResultActionHandler extends BaseNavigationHandler {

    private SingleUIEvent<String> toastEvent;

    /**
     * The base class receives the activity and the navigation event. toastEvent may be null, and
     * in that case a failed share shows nothing.
     */
    ResultActionHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> navigationEvent, SingleUIEvent<String> eventToast) {
        super(activity, navigationEvent);
        toastEvent = eventToast;
    }


    @Override
    protected boolean handle(AppCompatActivity activity, NavigationRequest event) {
        int eventType = event.code;
        // Only a Bundle payload is read as the context; other payloads (a URL for code 2) pass on
        // to super. All cases except 20003 and 20011 read keys from it.
        Bundle context = event.data instanceof Bundle ? (Bundle) event.data : null;
        switch (eventType) {
            case 10002:
                Intent selectIntent = new Intent(activity, TrackCarrierSelectActivity.class);
                // Every extra in the payload is forwarded to the carrier picker. The request code
                // equals the case code, 10002, so the returned result can be matched to this
                // request.
                selectIntent.putExtras(context);
                activity.startActivityForResult(selectIntent, 10002);
                return true;
            case 10003:
                TrackMainNavigationHandler.editRemark(activity, context.getString("trackNo"));
                return true;
            case 20001:
                CarrierNavigator.openCarrier(activity, context.getInt("KEY_CARRIER_ID"));
                return true;
            case 20002:
                // A missing state defaults to 0. The URL is the status page address, "#", and the
                // anchor for that state, and it is passed through decorateUrl before being loaded
                // in the web view.
                int packageState = context.getInt("PACKAGE_STATE", 0);
                String url = TrackUiUtils.decorateUrl(DimensionUtils.getString(StringIds.package_status_url) + "#" + PackageStates.packageStatusAnchor(packageState));
                activity.startActivity(
                        WebViewActivity.createIntent(activity, StatusText.PACKAGE_STATUS.get(), url)
                );
                // The slide animation is set right after startActivity, so the new screen enters
                // from the right as the current one leaves to the left.
                activity.overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_out_left);
                return true;
            case 20003:
                activity.startActivity(
                        new Intent("android.intent.action.VIEW", Uri.parse("parcelapp://help.parcels.example/"))
                );
                activity.overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_out_left);
                return true;
            case 20004:
                Intent intent = new Intent(activity, QRCodeActivity.class);
                intent.putExtra("trackNo", context.getString("trackNo"));
                activity.startActivity(intent);
                return true;
            case 20005:
                String shareHead = ShareText.MESSAGE.get();
                // The shared text is the translated message, two spaces, a line break, and then a
                // web link with the tracking number as the nums query value.
                String shareTail = "https://www.parcels.example/?nums=" + context.getString("trackNo");
                String shareText = shareHead + "  \n" + shareTail;
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, ShareText.SUBJECT.get());
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            shareText);
                    // The chooser lets the user pick the receiving app. If starting it throws
                    // ActivityNotFoundException, a toast is posted instead of the exception
                    // escaping.
                    activity.startActivity(Intent.createChooser(sendIntent, ""));
                } catch (ActivityNotFoundException e) {
                    if (toastEvent != null) {
                        toastEvent.post(ShareText.NO_APP.get());
                    }
                }
                return true;
            case 20006:
                // The {0} placeholder in the tip is replaced with "1" before the text is passed to
                // the message dialog.
                Bundle dialogBundle = MessageDialog.buildArguments(
                        CommonText.TIP.get(),
                        ResultTipText.COUNTED_TIP.get().replace("{0}", "1"),
                        null,
                        null,
                        false
                );

                // The tracking number travels with the dialog as a nested CONTEXT bundle. The
                // dialog is shown with request code 20006, the same value as the case.
                Bundle layerBundle = new Bundle();
                layerBundle.putString("trackNo", context.getString("trackNo"));
                dialogBundle.putBundle("CONTEXT", layerBundle);
                navigator.showDialog(
                        MessageDialog.class,
                        dialogBundle,
                        20006
                );
                return true;
            case 20007:
                // Same shape as case 20006, but with the plain tip, no placeholder substitution,
                // and request code 20007.
                Bundle manualBundle = MessageDialog.buildArguments(
                        CommonText.TIP.get(),
                        ResultTipText.PLAIN_TIP.get(),
                        null,
                        null,
                        false
                );

                Bundle manualLayerBundle = new Bundle();
                manualLayerBundle.putString("trackNo", context.getString("trackNo"));
                manualBundle.putBundle("CONTEXT", manualLayerBundle);
                navigator.showDialog(
                        MessageDialog.class,
                        manualBundle,
                        20007
                );
                return true;
            case 20008:
                // Built the same way as case 20002, but with the tracking-status page and the
                // tracking-status anchor for the state.
                int resultPackageState = context.getInt("PACKAGE_STATE", 0);
                String resultUrl = TrackUiUtils.decorateUrl(DimensionUtils.getString(StringIds.tracking_status_url) + "#" + PackageStates.trackingStatusAnchor(resultPackageState));
                activity.startActivity(
                        WebViewActivity.createIntent(activity, StatusText.TRACKING_STATUS.get(), resultUrl)
                );
                activity.overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_out_left);
                return true;
            case 20010:
                // Only the JSON string is copied into a fresh bundle, under the same key that
                // AdditionalInfoDialog reads.
                Bundle bundle = new Bundle();
                bundle.putString("ADDITIONAL_INFO_JSON", context.getString("ADDITIONAL_INFO_JSON"));
                navigator.showDialog(
                        AdditionalInfoDialog.class,
                        bundle,
                        20010
                );
                return true;
            case 20011:
                // 打开deals首页
                Intent openDealsIntent = new Intent("android.intent.action.VIEW", Uri.parse("parcelapp://deals.parcels.example/"));
                // With CLEAR_TOP and SINGLE_TOP, if the target activity is already in the task,
                // the activities above it are removed and it receives this intent instead of a new
                // instance being created.
                openDealsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                navigator.activity.startActivity(openDealsIntent);
                return true;
        }
        return super.handle(activity, event);
    }
}
