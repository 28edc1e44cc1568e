/*
 * Read model of a stored track result: Gson fills its private fields from JSON and getters expose
 * them. Event list getters never return null, because a missing list reads as an immutable empty
 * list. Several getters are aliases: the region getters return the country fields, getAllEvents
 * returns the local events and getOuterEvents returns the trans events. additionalInfo holds the
 * times object from the info package, whose class has the same simple name.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import java.util.Collections;
import java.util.List;

/**
 * A number's track result as stored (JSON) in TrackingDALModel.trackResult. Local events come
 * from the first (origin) carrier, trans events from the second (destination) carrier.
 */
public class TrackInfo {
    /**
     * Int fields stay 0 when the JSON lacks them.
     */
    private int packageState;
    private int firstCarrier;
    private int secondCarrier;
    private int firstPackageState;
    private int secondPackageState;
    private int firstInfoState;
    private int secondInfoState;
    private int originCountry;
    private int destinationCountry;
    private List<LatestEvent> localEvents;
    private List<LatestEvent> transEvents;
    private List<LatestEvent> latestEvents;
    private List<LatestEvent> undeliveredEvents;
    private CarrierTagInfo carrierTagInfo;
    /**
     * Fully qualified because info.TrackInfo shares this class's simple name.
     */
    private belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info.TrackInfo additionalInfo;

    /**
     * Used by every list getter; the empty list is immutable, so callers must copy it before
     * adding.
     */
    private static List<LatestEvent> list(List<LatestEvent> events) {
        return events == null ? Collections.<LatestEvent>emptyList() : events;
    }

    public int getPackageState() {
        return packageState;
    }

    public int getFirstCarrierId() {
        return firstCarrier;
    }

    public int getSecondCarrierId() {
        return secondCarrier;
    }

    public int getFirstPackageState() {
        return firstPackageState;
    }

    public int getSecondPackageState() {
        return secondPackageState;
    }

    public int getFirstInfoState() {
        return firstInfoState;
    }

    public int getSecondInfoState() {
        return secondInfoState;
    }

    public int getOriginCountry() {
        return originCountry;
    }

    public int getDestinationCountry() {
        return destinationCountry;
    }

    /**
     * Same value as getOriginCountry: the first carrier's region is read from the origin country.
     */
    public int getFirstCarrierRegion() {
        return originCountry;
    }

    /**
     * Same value as getDestinationCountry, for the second carrier.
     */
    public int getSecondCarrierRegion() {
        return destinationCountry;
    }

    public List<LatestEvent> getLocalEvents() {
        return list(localEvents);
    }

    public List<LatestEvent> getTransEvents() {
        return list(transEvents);
    }

    public List<LatestEvent> getLatestEvents() {
        return list(latestEvents);
    }

    /**
     * Returns the local events only; trans, latest and undelivered events are not merged in.
     */
    public List<LatestEvent> getAllEvents() {
        return getLocalEvents();
    }

    /**
     * Alias of getTransEvents, so it also never returns null.
     */
    public List<LatestEvent> getOuterEvents() {
        return getTransEvents();
    }

    public List<LatestEvent> getUndeliveredEvents() {
        return list(undeliveredEvents);
    }

    /**
     * Null when the stored JSON has no carrierTagInfo.
     */
    public CarrierTagInfo getCarrierTagInfo() {
        return carrierTagInfo;
    }

    public belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info.TrackInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * One event; any of its three strings is null when absent in the JSON.
     */
    public static class LatestEvent {
        private String time;
        private String content;
        private String location;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }
    }

    public static class CarrierTagInfo {
        private int tagId;
        private String tagContent;

        public int getTagId() {
            return tagId;
        }

        public String getTagContent() {
            return tagContent;
        }
    }
}
