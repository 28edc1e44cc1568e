/*
 * One row of a query answer: a number, its TrackInfo and a special event string. The one-argument
 * constructor leaves the info and the event null, which is how TagRepository builds rows for
 * failed queries.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response;

public class TrackItem {
    private String trackNo;
    private TrackInfo trackInfo;
    private String specialEvent;

    public TrackItem(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getTrackNo() { return trackNo; }

    public TrackInfo getTrackInfo() { return trackInfo; }

    public String getSpecialEvent() { return specialEvent; }
}
