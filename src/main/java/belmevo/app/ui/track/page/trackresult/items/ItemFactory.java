/*
 * Static builders for the rows of the track result list. Each returns a ListItem that pairs a
 * layout id with a payload. Generic rows get an array of data binding variable pairs. Rows with
 * their own binder get the row's view model, either alone or paired with an event, a carrier id or
 * a state text. Error codes choose the title and body texts of the error rows.
 */
package belmevo.app.ui.track.page.trackresult.items;

import app.deals.codes.LayoutIds;
import app.deals.codes.BR;
import app.texts.TextKeys;
import app.texts.keys.ErrorTexts;
import app.texts.keys.GeneralTexts;
import app.texts.keys.StatusTexts;
import app.texts.keys.TipsTexts;
import app.texts.keys.TrackTexts;
import app.ui.list.adapter.ListItem;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

public class ItemFactory {
    public static ListItem createTitle(String title) {
        return new ListItem(LayoutIds.item_track_result_title,
                new Pair[]{Pair.of(BR.text, title)}
        );
    }

    public static ListItem createSelectCarrier(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_select_carrier,
                viewModel
        );
    }

    /**
     * Maps an error code to the title: -1001 uses the track error title and turns on the row's
     * operation, -1000 uses the tips title, and any other code uses the status text for key "00"
     * with no operation.
     */
    public static ListItem createErrorTitle(int error) {
        String title = "";
        boolean haveOperation = false;
        switch (error) {
            case -1001:
                title = TrackTexts.errorTitle.text();
                haveOperation = true;
                break;
            case -1000:
                title = TipsTexts.title.text();
                break;
            default:
                title = StatusTexts.byCode.textFor("00");
                break;
        }

        return new ListItem(
                LayoutIds.item_track_result_error_title,
                new Pair[]{
                        Pair.of(BR.text, title),
                        Pair.of(BR.haveOperation, haveOperation)
                }
        );
    }

    /**
     * Maps an error code to the body: -1003 uses the error text for key 0, -1000 builds three
     * numbered tips, and any other code, -1001 included, gets the general error text.
     */
    public static ListItem createErrorContent(int error) {
        String content = "";

        switch (error) {
            case -1003:
                content = ErrorTexts.byKey.textFor(TextKeys.errorKey(0));

                break;
            case -1000:
                // The result reads "1.<first tip>", a blank line, "2.<second tip>", a blank line,
                // then "3.<third tip>", with the numbers written literally.
                content = new StringBuilder()
                        .append("1.")
                        .append(TipsTexts.firstTip.text())
                        .append("\n\n")
                        .append("2.")
                        .append(TipsTexts.secondTip.text())
                        .append("\n\n")
                        .append("3.")
                        .append(TipsTexts.thirdTip.text())
                        .toString();
                break;
            default:
                content = GeneralTexts.errorContent.text();
                break;
        }


        return new ListItem(
                LayoutIds.item_track_result_error_content,
                new Pair[]{Pair.of(BR.content, content)}
        );
    }


    /**
     * The locations, package state tips, memo, tag group and banner rows all carry only the view
     * model as their payload.
     */
    public static ListItem createLocations(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_locations, viewModel);
    }

    public static ListItem createPackageStateTips(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_package_state_tips, viewModel);
    }

    /**
     * The payload is a Pair, so the binder reads the view model from first and the state text
     * from second.
     */
    public static ListItem createInfoStateRefresh(TrackResultItemViewModel viewModel, String infoState) {
        return new ListItem(LayoutIds.item_track_result_info_state_refresh,
                Pair.of(viewModel, infoState)
        );
    }

    public static ListItem createEvent(TrackResultItemViewModel viewModel, TrackInfo.LatestEvent event) {
        return new ListItem(LayoutIds.item_track_result_event,
                Pair.of(viewModel, event)
        );
    }

    public static ListItem createCommonMemo(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_common_memo_wrap, viewModel);
    }

    public static ListItem createInitialCarrierTagGroup(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_initial_carrier_tag_group, viewModel);
    }

    public static ListItem createBannerEntrance(TrackResultItemViewModel viewModel) {
        return new ListItem(LayoutIds.item_track_result_banner_entrance, viewModel);
    }

    /**
     * The int id is boxed into the pair, so it is never null when a binder reading the pair
     * unboxes it.
     */
    public static ListItem createCarrierSelect(TrackResultItemViewModel viewModel, int carrierID) {
        return new ListItem(LayoutIds.item_track_carrier_select_carrier, Pair.of(viewModel, carrierID));
    }

    public static ListItem createExpressSelect(TrackResultItemViewModel viewModel, int carrierID) {
        return new ListItem(LayoutIds.item_track_carrier_select_express, Pair.of(viewModel, carrierID));
    }

    /**
     * haveData is a boxed Boolean and is stored as given, null included.
     */
    public static ListItem createBing(Boolean haveData) {
        return new ListItem(LayoutIds.item_track_result_bing, new Pair[]{Pair.of(BR.haveData, haveData)});
    }

    /**
     * An empty variable array: this row binds no data.
     */
    public static ListItem createExtraMargin(){
        return new ListItem(LayoutIds.item_track_result_extra_margin, new Pair[0]);
    }

    public static ListItem createDividingLine(){
        // Both margins are set to 0, so the line has no start or end inset.
        return new ListItem(LayoutIds.d_view_common_item_dividing_line_1,
                new Pair[]{
                        Pair.of(BR.marginStart, 0),
                        Pair.of(BR.marginEnd, 0)
                }
        );
    }
}
