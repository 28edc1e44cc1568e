/*
 * Gson target for one number's track info from the query service. The nullable Boolean and Integer
 * fields keep "absent" apart from false or zero, while int fields default to 0. It reuses
 * CarrierTagInfo from model.TrackInfo and the times class from the info package.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response;

import java.util.List;

/**
 * 查询服务返回的单号信息(Gson), 原样存入 TrackingDALModel.trackResult
 */
public class TrackInfo {
    private String updateTime;
    private String syncTime;
    private String eventTime;
    private int firstCarrier;
    private int secondCarrier;
    /**
     * Null when absent; TrackingUtils.isUserSelected treats only TRUE as a user choice, so null
     * reads as not selected.
     */
    private Boolean firstCarrierUser;
    private Boolean secondCarrierUser;
    private int packageState;
    private int firstPackageState;
    private int secondPackageState;
    private int originCountry;
    private int destinationCountry;
    private LatestEvent latestEvent;
    /**
     * Nullable, so a missing hash stays null rather than reading as 0.
     */
    private Integer latestEventHash;
    private List<LatestEvent> localEvents;
    private List<LatestEvent> latestEvents;
    /**
     * Declared with model.TrackInfo's nested type, so the same tag object serves both models.
     */
    private belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackInfo.CarrierTagInfo carrierTagInfo;
    private belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.info.TrackInfo additionalInfo;

    public String getUpdateTime() { return updateTime; }

    public String getSyncTime() { return syncTime; }

    public String getEventTime() { return eventTime; }

    public int getFirstCarrier() { return firstCarrier; }

    public int getSecondCarrier() { return secondCarrier; }

    public Boolean getFirstCarrierUser() { return firstCarrierUser; }

    public Boolean getSecondCarrierUser() { return secondCarrierUser; }

    public int getPackageState() { return packageState; }

    public LatestEvent getLatestEvent() { return latestEvent; }

    public Integer getLatestEventHash() { return latestEventHash; }

    public static class LatestEvent {
        private String time;
        private String location;
        private String content;
    }
}
