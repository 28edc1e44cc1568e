/*
 * Binds the package state card, which shows a first and a second carrier. For each it shows the
 * region, carrier name, id, raw package state, and the title and description texts for that state.
 * Both halves are filled the same way from the TrackInfo. Each half gets three click listeners,
 * which edit the carrier, open the help center for its state, or open the carrier's website. The
 * edit and website listeners read the tracking record again when tapped, while the help listener
 * keeps the state it was given at bind time.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.deals.codes.databinding.PackageStateBinding;
import app.deals.codes.helper.format.CarrierFormatter;
import app.stats.events.EventLogger;
import app.texts.TextKeys;
import app.texts.keys.TrackTexts;
import app.ui.list.BindingHelper;
import app.ui.list.ItemBinder;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

public class PackageStateBinder extends ItemBinder<TrackResultItemViewModel, PackageStateBinding> {
    @Override
    protected void bind(BindingHelper bindingHelper, TrackResultItemViewModel item, PackageStateBinding binding) {
        TrackingDALModel trackingDALModel = item.trackingModel.get();
        TrackInfo trackInfo = item.trackInfo().get();
        // The card is bound only when both the tracking record and the track info are present.
        if (trackingDALModel == null) {
            return;
        }

        if (trackInfo == null) {
            return;
        }

        //第一个运输商的状态
        {
            int carrierID;

            carrierID = trackInfo.getFirstCarrierId();
            int originPackageState = trackInfo.getFirstPackageState();

            binding.setFirstRegion(CarrierFormatter.regionName(trackInfo.getFirstCarrierRegion()));

            binding.setFirstCarrierName(CarrierFormatter.carrierName(carrierID));

            binding.setFirstCarrierId(carrierID);

            binding.setFirstPackageState(originPackageState);

            // states of 20 and above use the texts of the state ten below
            int packageState = originPackageState >= 20 ? originPackageState - 10 : originPackageState;
            String tag = TextKeys.stateKey(packageState);

            binding.setFirstStateName(TextKeys.stateTitle(tag));

            binding.setFirstStateDescription(TextKeys.stateDescription(tag));

            binding.setOnFirstEditClick(new EditCarrierListener(item, true));

            // The help listener gets the raw state, not the one mapped for the texts.
            binding.setOnFirstHelpClick(new HelpCenterListener(item, originPackageState));

            binding.setOnFirstWebsiteClick(new CarrierWebsiteListener(item, true));
        }


        //第二个运输商的状态
        {
            int carrierID;

            carrierID = trackInfo.getSecondCarrierId();
            int originPackageState = trackInfo.getSecondPackageState();

            binding.setSecondRegion(CarrierFormatter.regionName(trackInfo.getSecondCarrierRegion()));

            binding.setSecondCarrierName(CarrierFormatter.carrierName(carrierID));

            binding.setSecondCarrierId(carrierID);

            binding.setSecondPackageState(originPackageState);

            // Same mapping as for the first carrier: a state of 30 shows the texts of 20 and 12
            // stays 12, while the binding still stores the raw value.
            int packageState = originPackageState >= 20 ? originPackageState - 10 : originPackageState;
            String tag = TextKeys.stateKey(packageState);

            binding.setSecondStateName(TextKeys.stateTitle(tag));

            binding.setSecondStateDescription(TextKeys.stateDescription(tag));

            binding.setOnSecondEditClick(new EditCarrierListener(item, false));

            binding.setOnSecondHelpClick(new HelpCenterListener(item, originPackageState));

            binding.setOnSecondWebsiteClick(new CarrierWebsiteListener(item, false));
        }

    }

    /**
     * Opens the carrier edit page for one of the two carrier slots, unless the parent view model
     * is locked, in which case it only shows a busy hint.
     */
    private class EditCarrierListener implements View.OnClickListener {
        private boolean isFirstCarrier;
        private TrackResultItemViewModel model;

        EditCarrierListener(TrackResultItemViewModel model, boolean isFirstCarrier) {
            this.isFirstCarrier = isFirstCarrier;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            TrackingDALModel trackingDALModel = this.model.trackingModel.get();
            if (trackingDALModel == null) {
                return;
            }

            TrackResultViewModel viewModel = model.parent;

            if (viewModel.locked) {
                viewModel.toast.set(TrackTexts.busyHint.text());
                return;
            }

            Bundle b = new Bundle();
            // The bundle carries which slot was tapped and the record's tracking number as read at
            // tap time.
            b.putBoolean("IS_FIRST_CARRIER", isFirstCarrier);
            b.putInt("HAS_RESULT", 1);
            b.putBoolean("KEY_IS_ONLY_READABLE", false);
            b.putString("trackNo", trackingDALModel.getTrackNo());
            // Edit and website requests are posted by setting a NavigationRequest, while the help
            // listener calls navigate instead.
            model.parent.navigation.set(new NavigationRequest(10002, b));
        }
    }

    /**
     * Logs the help center visit under the state key of the raw state and opens the help page with
     * that state in the bundle.
     */
    private class HelpCenterListener implements View.OnClickListener {
        private int packageState;
        private TrackResultItemViewModel model;

        HelpCenterListener(TrackResultItemViewModel model, int packageState) {
            this.packageState = packageState;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            EventLogger.log("其它-帮助中心", "IS" + TextKeys.stateKey(packageState));
            Bundle b = new Bundle();
            b.putInt("PACKAGE_STATE", packageState);

            model.parent.navigation.navigate(
                    20008,
                    b
            );
        }
    }

    /**
     * Opens the website page for one carrier, taking the carrier id from the tracking record at
     * tap time rather than from the TrackInfo used at bind time.
     */
    private class CarrierWebsiteListener implements View.OnClickListener {
        private boolean isFirstCarrier;
        private TrackResultItemViewModel model;

        CarrierWebsiteListener(TrackResultItemViewModel model, boolean isFirstCarrier) {
            this.isFirstCarrier = isFirstCarrier;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            TrackingDALModel trackingDALModel = this.model.trackingModel.get();
            TrackInfo trackInfo = this.model.trackInfo().get();
            if (trackingDALModel == null || trackInfo == null) {
                return;
            }

            int carrierID;

            if (isFirstCarrier) {
                carrierID = trackingDALModel.getFirstCarrier();
            } else {
                carrierID = trackingDALModel.getSecondCarrier();
            }

            // The logged value is 1 when the formatter returns a website for the carrier and 0
            // when it returns an empty or null string; the event key uses the raw state of the
            // same slot.
            EventLogger.logWithValue("结果页-访问官网",
                    "IS" + TextKeys.stateKey(isFirstCarrier ? trackInfo.getFirstPackageState() : trackInfo.getSecondPackageState()),
                    TextUtils.isEmpty(CarrierFormatter.carrierWebsite(carrierID)) ? 0L : 1L);

            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CARRIER_ID", carrierID);
            model.parent.navigation.set(
                    new NavigationRequest(20001, bundle)
            );
        }
    }
}
