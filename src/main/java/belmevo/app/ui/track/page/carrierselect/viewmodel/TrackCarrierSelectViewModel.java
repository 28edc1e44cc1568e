/*
 * Holds the carrier page's mode, read once from the arguments, and answers the view's questions
 * from it. The common carriers come straight from the stored user preferences on each call. When a
 * carrier comes back from the carrier search page, it is passed on as this page's own choice
 * through a navigation event.
 */
package belmevo.app.ui.track.page.carrierselect.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import app.base.modules.track.services.TrackServices;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The carrier page: select mode (the choice goes back to the caller) or browse mode (carrier
 * information only). The common carriers are the ones chosen last.
 */
public class TrackCarrierSelectViewModel extends MVVMViewModel {
    private boolean onlyReadable;

    @Override
    public boolean readArguments(Bundle args, Intent intent) {
        // A missing key reads as false, so the page opens in select mode by default.
        onlyReadable = args.getBoolean("KEY_IS_ONLY_READABLE");
        return super.readArguments(args, intent);
    }

    public boolean isOnlyReadable() {
        return onlyReadable;
    }

    /**
     * Auto detection is offered only in select mode, because browse mode returns no choice.
     */
    public boolean isAutoDetectVisible() {
        return !onlyReadable;
    }

    public List<String> getCommonCarriers() {
        // The list is read again on every call, so it shows the latest stored choices.
        return TrackServices.getInstance().getUserPreferences().getLastCarrierIds();
    }

    /** A carrier chosen on the search page is this page's choice. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 20004 with data is handled. A result without a
        // "KEY_CARRIER_ID" extra sends "0".
        if (requestCode == 20004 && resultCode == Activity.RESULT_OK && data != null) {
            navigationEvent.navigate(20001, String.valueOf(data.getIntExtra("KEY_CARRIER_ID", 0)));
        }
    }
}
