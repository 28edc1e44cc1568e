/*
 * Holds the link parameters for the go-to-link screen and drives its timing. parseArguments fills
 * platform, linkType, code and extra from a VIEW intent's query string or from the arguments
 * bundle. onStart then builds the target URL from the device environment and current account and
 * sends it through navigation. When a code is present it first marks the status pending, publishes
 * the code and waits 2000 ms. onStop cancels a pending run and navigates with code 1.
 */
package belmevo.app.ui.deal.page.gotolink.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import lib.app.account.model.UserAccount;
import lib.app.foundation.device.DeviceEnvironment;
import lib.core.foundation.log.Logger;
import lib.app.foundation.model.LinkStatus;
import lib.app.ui.deal.support.service.DealsServices;

import belmevo.app.fundamental.Tools.MainThread;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlBuilder;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class DealsGoToLinkViewModel extends MVVMViewModel {
    public static final String TAG = DealsGoToLinkViewModel.class.getName();

    public ObservableField<LinkStatus> status = new ObservableField<>();

    /**
     * These fields are tagged for saving in instance state, so after the view model is recreated
     * they survive into onStart without re-parsing.
     */
    @InstanceUtils.InstanceStateField
    public String platform, code, extra;
    @InstanceUtils.InstanceStateField
    public int linkType;

    /**
     * Publishes the code to the clipboard handler the dialog attaches.
     */
    public final SingleUIEvent<String> codeEvent = new SingleUIEvent<>();

    /**
     * Kept in a field only so onStop can cancel a delayed run; it is nulled after an immediate
     * run.
     */
    private Runnable refreshTask;

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);

        // The URL is built when the task runs, not when it is created, so the current account at
        // run time is used. A signed-out user passes a null user id.
        refreshTask = () -> {
            DeviceEnvironment env = DealsServices.getInstance().getDeviceEnvironment();
            UserAccount account = DealsServices.getInstance().getAccountManager().getCurrentAccount();
            final String url = UrlBuilder.build(env.getLanguage(), env.getDeviceId(), linkType, platform, extra,
                    account == null ? null : account.getUserId());
            navigation.navigateWith(2, url);
            navigation.navigate(1);
        };

        // With a code, the user sees the pending state and the copied code for 2000 ms before the
        // redirect. Without one, the redirect runs at once.
        if (!TextUtils.isEmpty(code)) {
            status.set(LinkStatus.PENDING);
            codeEvent.set(code);
            MainThread.postDelayed(refreshTask, 2000);
        } else {
            refreshTask.run();
            refreshTask = null;
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (refreshTask != null) {
            // Removing the callback stops a redirect still waiting in its delay when the screen
            // stops. If the task already ran, the removal has nothing to cancel.
            MainThread.remove(refreshTask);
        }

        navigation.navigate(1);
    }

    @Override
    public boolean parseArguments(Bundle bundle, Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                platform = data.getQueryParameter("id");
                // A missing or non-numeric type makes parseInt throw NumberFormatException. The
                // catch logs the URI and rejects the arguments.
                linkType = Integer.parseInt(data.getQueryParameter("type"));
                code = data.getQueryParameter("code");
                extra = data.getQueryParameter("lt");
            } catch (Exception ex) {
                Logger.error(TAG, "" + data);
                return false;
            }
        } else {
            platform = bundle.getString("id");
            // A missing type defaults to -1 so the final check can reject it, the same as a
            // missing id.
            linkType = bundle.getInt("type", -1);
            code = bundle.getString("code");
            extra = bundle.getString("lt");
        }
        // Valid only with a non-empty platform and a type other than -1. Example: id "x" and type
        // 3 pass, while id "x" with no type fails.
        return !(TextUtils.isEmpty(platform) || linkType == -1);
    }
}
