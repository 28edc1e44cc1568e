/*
 * Value describing a tracking number being queried, with the carriers requested and whether the
 * user chose each one. Equality and hash use the number only, so two items for the same number
 * with different carriers are equal.
 */
package belmevo.app.commonbusinesslayer.tracking.request;

/**
 * 一个正在查询的单号及请求的运输商
 */
public class TagItem {
    private final String trackNo;
    private final int firstCarrier;
    private final int secondCarrier;
    /**
     * Not final; both flags stay false unless the five-argument constructor sets them.
     */
    private boolean firstCarrierUser;
    private boolean secondCarrierUser;

    public TagItem(String trackNo, int firstCarrier, int secondCarrier) {
        this.trackNo = trackNo;
        this.firstCarrier = firstCarrier;
        this.secondCarrier = secondCarrier;
    }

    public TagItem(String trackNo, int firstCarrier, int secondCarrier, boolean firstCarrierUser, boolean secondCarrierUser) {
        this(trackNo, firstCarrier, secondCarrier);
        this.firstCarrierUser = firstCarrierUser;
        this.secondCarrierUser = secondCarrierUser;
    }

    public String getTrackNo() { return trackNo; }

    public int getFirstCarrier() { return firstCarrier; }

    public int getSecondCarrier() { return secondCarrier; }

    public boolean isFirstCarrierUser() { return firstCarrierUser; }

    public boolean isSecondCarrierUser() { return secondCarrierUser; }

    @Override
    public boolean equals(Object o) {
        // A null trackNo makes equals and hashCode throw, so every item needs a number.
        return o instanceof TagItem && trackNo.equals(((TagItem) o).trackNo);
    }

    @Override
    public int hashCode() {
        return trackNo.hashCode();
    }
}
