/*
 * Eager singleton whose one job is handing out the campaign checker, fetched from TrackServices on
 * every call rather than kept.
 */
package app.deals.codes.module;

import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;
import shared.app.modules.track.service.TrackServices;

public class TrackModule {
    private static final TrackModule INSTANCE = new TrackModule();

    public static TrackModule getInstance() {
        return INSTANCE;
    }

    public DealsCampaignChecker getCampaignChecker() {
        return TrackServices.getInstance().getEntranceChecker();
    }
}
