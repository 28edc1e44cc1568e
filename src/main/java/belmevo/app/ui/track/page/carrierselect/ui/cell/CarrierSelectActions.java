/*
 * Builds arrays of pairs that map data-binding variable ids to values. These arrays serve as data
 * for the generic rows registered with DefaultBinder: the auto-detect row, a section title and the
 * no-common-carriers message.
 */
package belmevo.app.ui.track.page.carrierselect.ui.cell;

import android.view.View;

import app.base.data.text.CarrierListTexts;
import app.base.modules.track.BR;
import app.base.modules.track.R;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.DimensionUtils;

public class CarrierSelectActions {
    /**
     * The auto-detect row selects with id "0" through request 20001, and the event handler returns
     * that as carrier id 0 without storing it as the last carrier. Its tip button raises a toast
     * event with the explanatory text.
     */
    public static Pair[] autoDetectActions(final MVVMViewModel viewModel) {
        return new Pair[]{
                Pair.of(BR.name, CarrierListTexts.autoDetect.text()),
                Pair.of(BR.backgroundColor, DimensionUtils.toDrawable(DimensionUtils.getColor(R.color.gray_200))),
                Pair.of(BR.clickListener, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.navigationEvent.navigate(20001, "0");
                    }
                }),
                Pair.of(BR.tipClickListener, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.toastEvent
                                .emit(CarrierListTexts.autoDetectTip.text());
                    }
                }),
        };
    }

    public static Pair[] titleActions(String title) {
        return new Pair[]{
                Pair.of(BR.title, title),
        };
    }

    public static Pair[] emptyStateActions() {
        return new Pair[]{
                Pair.of(BR.message, CarrierListTexts.noCommonCarriers.text())
        };
    }
}
