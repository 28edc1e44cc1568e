/*
 * Turns one number's tracking state into the flat list of rows shown on its result page.
 * buildItems reads the stored tracking model and picks exactly one branch: an error block, a
 * no-result block, a special-event carrier chooser or the full event detail. Every branch sits
 * between the same banner and margin rows at the top and a memo row at the bottom. The builders
 * only read current values, so the list is a snapshot and must be rebuilt when those values
 * change.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.common.resources.strings.EventListTexts;
import lib.common.resources.strings.TrackErrorTexts;
import lib.common.resources.strings.TrackResultTexts;
import lib.common.widgets.binding.list.ListItem;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class TrackResultItemsBuilder {
	/**
	 * Rows for a special event: the carrier chooser, a divider and an error title, then one
	 * selectable row per suggested carrier id.
	 */
	private static List<ListItem> buildSpecialEventItems(TrackResultItemViewModel vm) {
		List<ListItem> newItems = new ArrayList<>();

		newItems.add(ItemFactory.createSelectCarrier(vm));
		newItems.add(ItemFactory.createDividingLine());
		newItems.add(ItemFactory.createErrorTitle(-1001));

		List<Integer> carrierIds = vm.carrierIds.get();

		if (carrierIds != null) {
			for (int id : carrierIds) {
				// Ids above 100000 become express rows, and ids from 1 to 100000 become carrier
				// rows; zero and negative ids are skipped. For example, [100001, 42, 0] gives one
				// express row and one carrier row.
				if (id > 100000) {
					newItems.add(ItemFactory.createExpressSelect(vm, id));
				} else if (id > 0) {
					newItems.add(ItemFactory.createCarrierSelect(vm, id));
				}
			}
		}

		return newItems;
	}

	/**
	 * Fixed-size list from Arrays.asList; buildItems only copies it with addAll, so it is never
	 * modified.
	 */
	private static List<ListItem> buildErrorItems(TrackResultItemViewModel vm) {
		return Arrays.asList(
				ItemFactory.createInfoStateRefresh(vm, TrackErrorTexts.refreshHint.get()),
				ItemFactory.createErrorTitle(-1000),
				ItemFactory.createErrorContent(-1000)
		);
	}

	/**
	 * Without parsed track info this returns an empty list, so the page shows only the banner,
	 * margin and memo rows around it.
	 */
	private static List<ListItem> buildDetailItems(TrackResultItemViewModel vm) {
		List<ListItem> items = new ArrayList<>();
		TrackInfo info = vm.trackInfo().get();
		if (info == null) {
			return items;
		}


		if (isEarlyStage(info.getFirstInfoState(), info.getSecondInfoState())) {
			items.add(ItemFactory.createInfoStateRefresh(vm, TrackResultTexts.infoStateHint.get()));
		}

		if (isDeliveryStatus(info.getPackageState())) {
			items.add(ItemFactory.createPackageStateTips(vm));
		}
		items.add(ItemFactory.createLocations(vm));
		items.add(ItemFactory.createDividingLine());

		List<TrackInfo.LatestEvent> allEvents = info.getAllEvents();
		List<TrackInfo.LatestEvent> outerEvents = info.getOuterEvents();
		List<TrackInfo.LatestEvent> undeliveredEvents = info.getUndeliveredEvents();


		// Package state 0 replaces all event sections with a single error content row. Otherwise
		// the all-events and outer-events titles are always added, even for empty lists, while the
		// undelivered section appears only when it has events.
		if (info.getPackageState() == 0) {
			items.add(ItemFactory.createErrorContent(-1003));

		} else {
			items.add(ItemFactory.createTitle(EventListTexts.allEvents.get()));
			for (TrackInfo.LatestEvent event : allEvents) {
				items.add(ItemFactory.createEvent(vm, event));
			}

			items.add(ItemFactory.createTitle(EventListTexts.outerEvents.get()));
			for (TrackInfo.LatestEvent event : outerEvents) {
				items.add(ItemFactory.createEvent(vm, event));
			}


			if (!CollectionUtils.isEmpty(undeliveredEvents)) {
				items.add(ItemFactory.createTitle(EventListTexts.undeliveredEvents.get()));
				for (TrackInfo.LatestEvent event : undeliveredEvents) {
					items.add(ItemFactory.createEvent(vm, event));
				}
			}
		}

		items.add(ItemFactory.createInitialCarrierTagGroup(vm));
		// The trailing row receives whether the translation is currently not shown.
		items.add(ItemFactory.createBing(!ShareTextHelper.isTranslateShown(vm)));
		return items;
	}

	static List<ListItem> buildItems(TrackResultItemViewModel vm) {
		List<ListItem> newItems = new ArrayList<>();
		// Returns an empty list while the tracking model is not loaded yet.
		TrackingDALModel dbModel = vm.trackingModel.get();
		if (dbModel == null) {
			return newItems;
		}

		Integer trackRet = dbModel.getTrackRet();

		newItems.add(ItemFactory.createBannerEntrance(vm));

		newItems.add(ItemFactory.createExtraMargin());

		// Order matters. A non-null result other than 1 wins first, then an empty result with no
		// special event, then a special event, and only otherwise the detail list. For example,
		// trackRet null with an empty result and a special event set goes to the special-event
		// rows, because null counts like success here.
		if (trackRet != null && trackRet != 1) {
			newItems.addAll(buildErrorItems(vm));
		} else if (TextUtils.isEmpty(dbModel.getTrackResult()) && TextUtils.isEmpty(dbModel.getSpecialEvent())) {
			//获取结果为空
			newItems.addAll(buildNoResultItems(vm));
		} else if (!TextUtils.isEmpty(dbModel.getSpecialEvent())) {
			newItems.addAll(buildSpecialEventItems(vm));

		} else {
			//全部事件列表
			newItems.addAll(buildDetailItems(vm));
		}

		newItems.add(ItemFactory.createCommonMemo(vm));

		return newItems;
	}

	private static List<ListItem> buildNoResultItems(TrackResultItemViewModel vm) {
		return Arrays.asList(
				ItemFactory.createSelectCarrier(vm),
				ItemFactory.createDividingLine(),
				ItemFactory.createErrorTitle(-1002),
				ItemFactory.createErrorContent(-1002)
		);
	}

	private static boolean isEarlyStage(int firstInfoState, int secondInfoState) {
		// True when either state is 10 or above, e.g. (3, 12) is true and (3, 9) is false.
		return firstInfoState >= 10 || secondInfoState >= 10;

	}

	private static boolean isDeliveryStatus(int status) {
		// Only package states 20, 35 and 50 add the package state tips row.
		return status == 20 || status == 35 || status == 50;
	}
}
