/*
 * Derives a share text and boolean view signals from a number's item view model. buildShareText
 * builds a plain-text summary from the stored model and the parsed track info. The bind and
 * observe helpers combine the model with the translation map or the selected carrier and push a
 * boolean to a callback on every change. This lets the header/detail switch, the refresh indicator
 * and the background all follow one rule. Observers live as long as the BindingCycle or
 * BindingScope they are registered on.
 */
package belmevo.app.ui.track.page.trackresult.share;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.resources.PackageStateKeys;
import lib.common.resources.strings.EventListTexts;
import lib.common.resources.strings.PackageStateTexts;
import lib.common.resources.strings.SymbolTexts;
import lib.common.resources.strings.TrackInfoTexts;
import lib.common.track.ui.utils.text.CountryNameFormatter;
import lib.common.track.ui.utils.text.EventTextFormatter;
import lib.common.widgets.binding.BindingCycle;
import modules.app.ui.binding.BindingScope;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class ShareTextHelper {
	/**
	 * Builds the text line by line: number, package state, origin and destination countries, then
	 * the all, outer and undelivered event sections with a time and formatted text per event. It
	 * returns null only when the tracking model is not loaded.
	 */
	public static String buildShareText(TrackResultItemViewModel itemViewModel) {
		String tab = SymbolTexts.separator.get();
		TrackingDALModel dbModel = itemViewModel.trackingModel.get();
		if (dbModel == null) {
			return null;
		}

		Map<String, String> translatedResult;
		// Translations are used only when the model asks for translated results; otherwise, or
		// when no map is loaded, an empty map is passed so the formatter always gets a non-null
		// map.
		if (dbModel.getShowTranslateResult()) {
			translatedResult = itemViewModel.translatedEvents.get();
		} else {
			translatedResult = null;
		}
		if (translatedResult == null) {
			translatedResult = new HashMap<>();
		}

		TrackInfo info = itemViewModel.trackInfo().get();

		StringBuilder sb = new StringBuilder();

		sb.append(TrackInfoTexts.trackNumber.get())
				.append(tab)
				.append(dbModel.getTrackNo())
				.append("\n");
		sb.append(TrackInfoTexts.packageState.get())
				.append(tab)
				.append(PackageStateTexts.state.get(PackageStateKeys.keyOf(dbModel.getPackageState())))
				.append("\n");

		// Without track info both countries fall back to 0, and the all and outer sections keep
		// their headings but list no events.
		int from = 0, to = 0;
		if (info != null) {
			from = info.getOriginCountry();
			to = info.getDestinationCountry();
		}

		String sFrom = CountryNameFormatter.getName(from);
		String sTo = CountryNameFormatter.getName(to);
		sb.append(TrackInfoTexts.countries.get())
				.append(tab)
				.append(sFrom).append(" -> ").append(sTo)
				.append("\n");

		sb.append(EventListTexts.allEvents.get())
				.append(tab)
				.append("\n");
		if (info != null) {
			for (TrackInfo.LatestEvent event : info.getAllEvents()) {
				sb.append(event.getTime()).append(", ").append(EventTextFormatter.format(event, translatedResult)).append("\n");
			}
		}

		sb.append(EventListTexts.outerEvents.get())
				.append(tab)
				.append("\n");
		if (info != null) {
			for (TrackInfo.LatestEvent event : info.getOuterEvents()) {
				sb.append(event.getTime()).append(", ").append(EventTextFormatter.format(event, translatedResult)).append("\n");
			}
		}

		if (info != null) {
			List<TrackInfo.LatestEvent> undelivered = info.getUndeliveredEvents();
			if (undelivered.size() != 0) {
				sb.append(EventListTexts.undeliveredEvents.get())
						.append(tab)
						.append("\n");
				for (TrackInfo.LatestEvent event : undelivered) {
					sb.append(event.getTime()).append(", ").append(EventTextFormatter.format(event, translatedResult)).append("\n");
				}
			}
		}

		sb.append("======================================\n").append("Powered by www.parcel-tracking.example");

		return sb.toString();
	}

	/**
	 * Emits true only when a translation map is loaded and the model asks to show translations; a
	 * missing model or map yields false.
	 */
	public static void bindTranslateState(TrackResultItemViewModel vm, BindingCycle cycle, final BindingCycle.Callback<Boolean> callback) {
		cycle.combine(vm.translatedResult(), vm.trackingModel,new BindingCycle.Callback2<Map<String, String>, TrackingDALModel>() {
			@Override
			public BindingCycle[] onChanged(Map<String, String> translatedResult, TrackingDALModel dbModel) {
				boolean show = translatedResult != null && dbModel != null && dbModel.getShowTranslateResult();
				return callback.onChanged(show);
			}
		});

	}

	/**
	 * Snapshot form of the bindTranslateState rule, reading current values instead of observing
	 * them.
	 */
	public static boolean isTranslateShown(TrackResultItemViewModel vm){
		boolean showTranslatedResult;
		TrackingDALModel dbModel = vm.trackingModel.get();
		if (dbModel == null) {
			return false;
		}

		Map<String, String> translatedResult = vm.translatedResult().get();
		if (translatedResult == null) {
			showTranslatedResult = false;
		} else {
			showTranslatedResult = dbModel.getShowTranslateResult();
		}
		return showTranslatedResult;
	}

	/**
	 * Combines the tracking model and the selected carrier and emits false while either is
	 * missing. Otherwise it emits true when the result failed or the selection differs from the
	 * stored carriers. A true value makes the row show its header instead of its detail.
	 */
	public static void bindCarrierChanged(final TrackResultItemViewModel itemVM, BindingCycle cycle, final BindingCycle.Callback<Boolean> callback) {
		cycle.combine(itemVM.trackingModel, itemVM.selectedCarrier, new BindingCycle.Callback2<TrackingDALModel, TagItem>() {

			@Override
			public BindingCycle[] onChanged(TrackingDALModel dbModel, TagItem selectedCarrier) {
				if (dbModel == null || selectedCarrier == null) {
					return callback.onChanged(false);
				}
				// True when trackRet is null or -1000, e.g. null gives true and 1 gives false.
				boolean track_ret_fail =
						!(dbModel.getTrackRet() != null
						&& dbModel.getTrackRet() != -1000);
				// True when either carrier of the selection differs from the stored one, e.g.
				// stored (3, 0) against selected (3, 5) counts as changed.
				boolean carrier_changed =
						!(dbModel.getFirstCarrier() == selectedCarrier.getFirstCarrier()
						&& dbModel.getSecondCarrier() == selectedCarrier.getSecondCarrier());
				return callback.onChanged(track_ret_fail || carrier_changed);
			}
		});
	}



	/**
	 * Emits the share text of the number whenever its model or track result changes.
	 */
	public static void observeShareText(final TrackResultItemViewModel vm, BindingScope scope, final BindingScope.Callback<String> callback) {
		// Rebuilds the whole share text whenever either the model or the track info changes; the
		// emitted text is null while the model is missing.
		scope.observeBoth(vm.trackingModel, vm.trackInfo(), (dbModel, info) -> callback.onChanged(buildShareText(vm)));
	}

	/**
	 * Emits true while the light (header) variant is shown, by the rule of bindCarrierChanged.
	 */
	public static void observeLightBackground(TrackResultItemViewModel vm, BindingScope scope, final BindingScope.Callback<Boolean> callback) {
		// A private cycle carries the combined observer and is disposed together with the scope.
		BindingCycle cycle = new BindingCycle();
		scope.add(cycle::dispose);
		bindCarrierChanged(vm, cycle, light -> {
			// The scopes returned by the callback are wrapped in one child cycle handed back to
			// the combine, so disposing that cycle disposes those scopes.
			BindingCycle children = new BindingCycle();
			for (BindingScope child : callback.onChanged(light)) {
				children.add(child::dispose);
			}
			return new BindingCycle[]{children};
		});
	}
}
