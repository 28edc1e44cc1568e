/*
 * Eager singleton that fetches the deals campaign checker from the application component on every
 * call instead of keeping it.
 */
package shared.app.modules.track.service;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.entrance.DealsCampaignChecker;

public class TrackServices {
    private static final TrackServices INSTANCE = new TrackServices();

    public static TrackServices getInstance() {
        return INSTANCE;
    }

    public DealsCampaignChecker getEntranceChecker() {
        return YQApplication.getAppComponent().dealsCampaignChecker();
    }
}
