/*
 * Checks which row layouts the track result screen builds for one stored tracking record, in the
 * order they appear. Each test calls the row helper, which rebuilds the service locator, saves one
 * record and maps the built list items to their layout ids. The expected lists are then compared
 * whole, so any added, missing or reordered row fails the test.
 */
package belmevo.app.ui.track.page.trackresult.items;

import static belmevo.app.TestSupport.resetServiceLocator;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.deals.codes.LayoutIds;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import lib.common.widgets.binding.list.ListItem;
import modules.app.main.core.services.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class TrackResultItemsBuilderTest {
    /**
     * Short aliases for the layout ids that recur across the expected lists; ids used only once
     * are written out in place.
     */
    private static final int BANNER = LayoutIds.item_track_result_banner_entrance;
    private static final int MARGIN = LayoutIds.item_track_result_extra_margin;
    private static final int MEMO = LayoutIds.item_track_result_common_memo_wrap;
    private static final int LINE = LayoutIds.d_view_common_item_dividing_line_1;
    private static final int SELECT = LayoutIds.item_track_result_select_carrier;
    private static final int ERROR_TITLE = LayoutIds.item_track_result_error_title;
    private static final int ERROR_CONTENT = LayoutIds.item_track_result_error_content;
    private static final int TITLE = LayoutIds.item_track_result_title;
    private static final int EVENT = LayoutIds.item_track_result_event;

    /**
     * Clears every stored record before saving the new one, so the view model built afterwards
     * only ever sees this single tracking number. A null return code leaves the model's own
     * default in place, while the result and special event are always set, even to null.
     */
    private List<Integer> rows(Integer trackRet, String trackResult, String specialEvent) throws Exception {
        resetServiceLocator();
        RealmExecutor dal = ServiceLocator.getInstance().getTrackingDal();
        dal.deleteAll();
        TrackingDALModel model = new TrackingDALModel("RR123456785CN");
        if (trackRet != null) {
            model.setTrackRet(trackRet);
        }
        model.setTrackResult(trackResult);
        model.setSpecialEvent(specialEvent);
        dal.saveModels(model);
        List<Integer> layouts = new ArrayList<>();
        // Only the layout id of each built item is kept, so the tests check row kinds and their
        // order, not row contents.
        for (ListItem item : TrackResultItemsBuilder.buildItems(new TrackResultViewModel().getItemViewModel("RR123456785CN"))) {
            layouts.add(item.layoutId);
        }
        return layouts;
    }

    @Test
    public void failedQueryShowsRefreshAndTips() throws Exception {
        // With this return code and no result, the refresh row takes the place of the
        // select-carrier row and dividing line that the other error cases show.
        assertEquals(List.of(BANNER, MARGIN, LayoutIds.item_track_result_info_state_refresh, ERROR_TITLE, ERROR_CONTENT, MEMO),
                rows(-1000, null, null));
    }

    @Test
    public void noResultAsksForTheCarrier() throws Exception {
        // A return code of 1 with no result and no special event shows the select-carrier row,
        // then the error title and content.
        assertEquals(List.of(BANNER, MARGIN, SELECT, LINE, ERROR_TITLE, ERROR_CONTENT, MEMO), rows(1, null, null));
    }

    @Test
    public void specialEventListsCandidateCarriersAndExpress() throws Exception {
        // A special event list replaces the single error content row with a carrier row and an
        // express row, while the error title stays.
        assertEquals(List.of(BANNER, MARGIN, SELECT, LINE, ERROR_TITLE, LayoutIds.item_track_carrier_select_carrier,
                LayoutIds.item_track_carrier_select_express, MEMO), rows(1, null, "1006,100002,0"));
    }

    @Test
    public void detailShowsStateCardEventSectionsTagsAndMemo() throws Exception {
        String event = "{\"time\":\"2026-12-01 09:12:00\",\"content\":\"Acceptance\"}";
        // The same event is reused: two local events and one undelivered event, plus a carrier tag
        // object and package and info states.
        String detail = "{\"packageState\":35,\"firstInfoState\":10,\"localEvents\":[" + event + "," + event + "],"
                + "\"undeliveredEvents\":[" + event + "],\"carrierTagInfo\":{\"tagId\":1004,\"tagContent\":\"AB1\"}}";
        // The two local events give one title followed by two event rows; the undelivered part
        // gives two titles and one event row; the tag object adds the tag group row.
        assertEquals(List.of(BANNER, MARGIN, LayoutIds.item_track_result_info_state_refresh, LayoutIds.item_track_result_package_state_tips,
                LayoutIds.item_track_result_locations, LINE, TITLE, EVENT, EVENT, TITLE, TITLE, EVENT,
                LayoutIds.item_track_result_initial_carrier_tag_group, LayoutIds.item_track_result_bing, MEMO), rows(1, detail, null));
        // A detail holding only a package state of 0 drops the refresh, tips, title and event rows
        // and shows one error content row instead.
        assertEquals(List.of(BANNER, MARGIN, LayoutIds.item_track_result_locations, LINE, ERROR_CONTENT,
                LayoutIds.item_track_result_initial_carrier_tag_group, LayoutIds.item_track_result_bing, MEMO),
                rows(1, "{\"packageState\":0}", null));
    }
}
