/*
 * Static helpers that decide whether a carrier was chosen by the user and whether a new latest
 * event counts as unread.
 */
package belmevo.app.commonbusinesslayer;

import java.util.Date;

public class TrackingUtils {

    public static boolean isUserSelected(Boolean userFlag) {
        // Both null and FALSE count as not selected.
        return Boolean.TRUE.equals(userFlag);
    }

    /**
     * 新的最新事件是否算新的未读: 有事件, 与已记的未读事件不同, 不是用户换运输商带来的, 且不早于已记的未读时间
     */
    public static boolean isNewUnread(Integer latestUnreadEventHash, Date latestUnreadTrackTime,
                                      int carrier1Old, int carrier2Old, boolean carrier1UserOld, boolean carrier2UserOld,
                                      Integer latestEventIdNew, Date trackTimeNew,
                                      int carrier1New, int carrier2New, boolean carrier1UserNew, boolean carrier2UserNew) {
        // A null or 0 hash means there is no event to mark unread.
        if (latestEventIdNew == null || latestEventIdNew == 0) return false;
        if (latestEventIdNew.equals(latestUnreadEventHash)) return false;
        // A carrier change blocks the unread mark whenever either the old or the new choice was
        // the user's; for example, carrier1 going 100 to 200 with carrier1UserNew true returns
        // false.
        if (carrier1New != carrier1Old && (carrier1UserNew || carrier1UserOld)) return false;
        if (carrier2New != carrier2Old && (carrier2UserNew || carrier2UserOld)) return false;
        // If either time is missing, the event is accepted; a time equal to the stored unread time
        // also counts as new.
        return latestUnreadTrackTime == null || trackTimeNew == null || !trackTimeNew.before(latestUnreadTrackTime);
    }
}
