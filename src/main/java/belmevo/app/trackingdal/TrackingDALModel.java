/*
 * A Realm table of tracking numbers keyed by trackNo: Realm manages the rows it stores, while the
 * copy constructor builds a plain field-by-field copy that can be read and changed outside a Realm
 * transaction.
 */
package belmevo.app.trackingdal;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 单号表
 */
public class TrackingDALModel extends RealmObject {
    /**
     * The primary key; in this class it is assigned only in the constructors, as it has no setter.
     */
    @PrimaryKey
    private String trackNo;
    private String trackNoAlias;
    /**
     * Boxed fields such as this one, latestUnreadEventHash and trackRet can be null, so unboxing
     * their getters' results throws for rows where they were never set.
     */
    private Integer tagType;
    /**
     * RealmExecutor sorts on this field by name, newest first; this class has a setter for it but
     * no getter.
     */
    private Date latestUpdateTime;
    /**
     * Decides whether a row appears in RealmExecutor's active list or its archived one.
     */
    private boolean archived;
    /**
     * Defaults to true, so a new row counts as read until it is set otherwise.
     */
    private boolean hadRead = true;
    private Date latestUnreadTrackTime;
    private Integer latestUnreadEventHash;
    private int packageState;
    private int firstCarrier;
    private int secondCarrier;
    private boolean firstCarrierUser;
    private boolean secondCarrierUser;
    private Integer trackRet;
    private String trackResult;
    private String latestEvent;
    private Date trackTime;
    private String specialEvent;
    private boolean showTranslateResult;

    /**
     * Realm needs a public no-argument constructor to build the instances it manages.
     */
    public TrackingDALModel() {
    }

    public TrackingDALModel(String trackNo) {
        this.trackNo = trackNo;
    }

    /**
     * Copies every field; a field added to the class must be added here too, or copies lose it. An
     * object built with new is not managed by Realm.
     */
    public TrackingDALModel(TrackingDALModel o) {
        trackNo = o.trackNo;
        trackNoAlias = o.trackNoAlias;
        tagType = o.tagType;
        latestUpdateTime = o.latestUpdateTime;
        archived = o.archived;
        hadRead = o.hadRead;
        latestUnreadTrackTime = o.latestUnreadTrackTime;
        latestUnreadEventHash = o.latestUnreadEventHash;
        packageState = o.packageState;
        firstCarrier = o.firstCarrier;
        secondCarrier = o.secondCarrier;
        firstCarrierUser = o.firstCarrierUser;
        secondCarrierUser = o.secondCarrierUser;
        trackRet = o.trackRet;
        trackResult = o.trackResult;
        latestEvent = o.latestEvent;
        trackTime = o.trackTime;
        specialEvent = o.specialEvent;
        showTranslateResult = o.showTranslateResult;
    }

    public String getTrackNo() { return trackNo; }

    public String getTrackNoAlias() { return trackNoAlias; }

    public void setTrackNoAlias(String trackNoAlias) { this.trackNoAlias = trackNoAlias; }

    public Integer getTagType() { return tagType; }

    public void setLatestUpdateTime(Date latestUpdateTime) { this.latestUpdateTime = latestUpdateTime; }

    public boolean getArchived() { return archived; }

    public void setArchived(boolean archived) { this.archived = archived; }

    public boolean getHadRead() { return hadRead; }

    public void setHadRead(boolean hadRead) { this.hadRead = hadRead; }

    public Date getLatestUnreadTrackTime() { return latestUnreadTrackTime; }

    public void setLatestUnreadTrackTime(Date latestUnreadTrackTime) { this.latestUnreadTrackTime = latestUnreadTrackTime; }

    public Integer getLatestUnreadEventHash() { return latestUnreadEventHash; }

    public void setLatestUnreadEventHash(Integer latestUnreadEventHash) { this.latestUnreadEventHash = latestUnreadEventHash; }

    public int getPackageState() { return packageState; }

    public void setPackageState(int packageState) { this.packageState = packageState; }

    public int getFirstCarrier() { return firstCarrier; }

    public void setFirstCarrier(int firstCarrier) { this.firstCarrier = firstCarrier; }

    public int getSecondCarrier() { return secondCarrier; }

    public void setSecondCarrier(int secondCarrier) { this.secondCarrier = secondCarrier; }

    public boolean isFirstCarrierUser() { return firstCarrierUser; }

    public void setFirstCarrierUser(boolean firstCarrierUser) { this.firstCarrierUser = firstCarrierUser; }

    public boolean isSecondCarrierUser() { return secondCarrierUser; }

    public void setSecondCarrierUser(boolean secondCarrierUser) { this.secondCarrierUser = secondCarrierUser; }

    public Integer getTrackRet() { return trackRet; }

    /**
     * Takes an int, so this setter always stores a non-null value.
     */
    public void setTrackRet(int trackRet) { this.trackRet = trackRet; }

    public String getTrackResult() { return trackResult; }

    public void setTrackResult(String trackResult) { this.trackResult = trackResult; }

    public String getLatestEvent() { return latestEvent; }

    public void setLatestEvent(String latestEvent) { this.latestEvent = latestEvent; }

    public Date getTrackTime() { return trackTime; }

    public void setTrackTime(Date trackTime) { this.trackTime = trackTime; }

    public String getSpecialEvent() { return specialEvent; }

    public void setSpecialEvent(String specialEvent) { this.specialEvent = specialEvent; }

    public boolean getShowTranslateResult() { return showTranslateResult; }
}
