/*
 * Holds the one ConfigStore that the index, the searcher and every table text share, plus the user
 * preferences; getInstance creates all four on first use.
 */
package app.base.modules.track.services;

import app.base.data.CarrierIndex;
import app.base.data.CarrierSearcher;
import app.base.data.ConfigStore;

public class TrackServices {
    private static TrackServices instance;

    /**
     * Declared first because fields initialise in declaration order; the index and searcher below
     * therefore receive a built store, not null.
     */
    private final ConfigStore configStore = new ConfigStore();
    private final CarrierIndex carrierIndex = new CarrierIndex(configStore);
    private final CarrierSearcher carrierSearcher = new CarrierSearcher(configStore);
    private final UserPreferences userPreferences = new UserPreferences();

    /**
     * Synchronized, so two threads calling at once cannot both build an instance and read the data
     * file twice.
     */
    public static synchronized TrackServices getInstance() {
        if (instance == null) {
            instance = new TrackServices();
        }
        return instance;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }

    public CarrierIndex getCarrierIndex() {
        return carrierIndex;
    }

    public CarrierSearcher getCarrierSearcher() {
        return carrierSearcher;
    }

    public UserPreferences getUserPreferences() {
        return userPreferences;
    }
}
