/*
 * Turns navigation requests from the carrier selection screen into activity actions, keyed by
 * request code. Code 20001 returns the chosen carrier id to the caller and closes the screen. Code
 * 20003 opens that carrier's info page, and 20004 starts the search screen for a result. Any other
 * code returns false.
 */
package belmevo.app.ui.track.page.carrierselect.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.base.modules.common.carrier.CarrierInfoLauncher;
import app.base.modules.track.R;
import app.base.modules.track.services.TrackServices;
import belmevo.app.uikit.utils.navigation.NavigationHandler;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.carriersearch.TrackCarrierSearchActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class CarrierSelectEventHandler extends NavigationHandler {

    public CarrierSelectEventHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> event) {
        super(activity, event);
    }

    @Override
    protected boolean handleEvent(final AppCompatActivity activity, NavigationRequest event){
        switch (event.code){
            case 20001: {

                String str = (String) event.argument;
                // The argument arrives as a String, and the auto-detect row sends "0". That id is
                // skipped below, so the stored last carrier is kept; a non-numeric string throws
                // NumberFormatException here.
                int carrierId = Integer.parseInt(str);
                //更新上次选择的快递公司
                if (carrierId != 0) {
                    TrackServices.getInstance()
                            .getUserPreferences()
                            .setLastCarrierId(carrierId);
                }
                // Reuses the launching intent as the result data, so any extras it already carried
                // are returned alongside KEY_CARRIER_ID.
                Intent intent = activity.getIntent();
                intent.putExtra("KEY_CARRIER_ID", carrierId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return true;
            }
            case 20003: {
                String str = (String) event.argument;
                int carrierId = Integer.parseInt(str);
                CarrierInfoLauncher.open(activity, carrierId);
                return true;
            }
            case 20004:
                Intent intent = new Intent(activity, TrackCarrierSearchActivity.class);
                // The argument is cast to Boolean; the page binder sends its read-only flag here,
                // so the search screen opens in the same mode.
                intent.putExtra("KEY_IS_ONLY_READABLE", (Boolean) event.argument);
                // The request code 20004 is reused as the activity request code.
                activity.startActivityForResult(intent, 20004);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;
        }
        return false;
    }
}
