/*
 * Applies one batch of tracking results to the stored Realm records. merge looks up each returned
 * item by tracking number and pairs it with the TagItem that described the request. It then either
 * records the error code or, on success, rewrites the stored result, carriers, user carrier flags,
 * latest event and track time, and recalculates the unread state. Items whose record was deleted
 * or whose tag is missing are skipped with a log. All touched records are written back in one
 * insertOrUpdate at the end.
 */
package belmevo.app.commonbusinesslayer.tracking.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lib.core.foundation.log.Logger;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackInfo;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackItem;
import belmevo.app.commonbusinesslayer.TrackingUtils;
import belmevo.app.fundamental.Tools.TimeUtils;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 把查询结果按规则更新到数据库。
 */
class TrackResultMerger {
    public final static String LOG_TAG = "belmevo.app.commonbusinesslayer.a.a.f";
    /**
     * Source of the stored records and target of the final batch write.
     */
    private final RealmExecutor dal;

    TrackResultMerger(RealmExecutor dal) {
        this.dal = dal;
    }

    /**
     * Takes the newest of update, sync and event time, ignoring strings that parse to
     * TimeUtils.INVALID_DATE. Example: update 10:00, sync invalid and event 09:00 gives 10:00.
     * Returns null for a null info or when no time lies after the epoch, because maxTime starts at
     * 0.
     */
    private static Date parseLatestTrackTime(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return null;
        }
        final String[] latestUpdateTimeStrings = new String[3];
        latestUpdateTimeStrings[0] = trackInfo.getUpdateTime();
        latestUpdateTimeStrings[1] = trackInfo.getSyncTime();
        latestUpdateTimeStrings[2] = trackInfo.getEventTime();
        long invalidTime = TimeUtils.INVALID_DATE.getTime();
        long maxTime = 0;
        for (int i = 0; i < latestUpdateTimeStrings.length; ++i) {
            String updateTimeString = latestUpdateTimeStrings[i];
            long updateTime = TimeUtils.parseDate(updateTimeString).getTime();
            if (updateTime != invalidTime && updateTime > maxTime) {
                maxTime = updateTime;
            }
        }
        return maxTime == 0 ? null : new Date(maxTime);
    }

    /**
     * Updates the stored flags that say whether the user chose the first or second carrier. The
     * tag holds the carriers and flags sent with the request; trackInfo holds the carriers
     * returned. If the user changed nothing this time, stored flags stay as they are and only
     * unexpected carrier changes are logged. Otherwise a returned carrier that is unchanged keeps
     * the user flag, one that swapped slots inherits the other slot's flag, and one that is new or
     * zero loses it.
     */
    private static void updateCarrierUsers(TagItem tag, TrackInfo trackInfo, TrackingDALModel dbEntity) {
        int firstCarrierOld = tag.getFirstCarrier();
        int secondCarrierOld = tag.getSecondCarrier();
        int firstCarrierNew = trackInfo.getFirstCarrier();
        int secondCarrierNew = trackInfo.getSecondCarrier();
        // Both stored flags are read before any setter runs. When carriers swap, the second-slot
        // branch needs the first-slot flag as it was before this update.
        boolean trackFirstCarrierOld = dbEntity.isFirstCarrierUser();
        boolean trackSecondCarrierOld = dbEntity.isSecondCarrierUser();
        if (!(tag.isFirstCarrierUser() || tag.isSecondCarrierUser())) {
            //用户本次未修改运输商，只记录返回结果中运输商的变化
            if (firstCarrierOld != 0 && firstCarrierOld != firstCarrierNew) {
                Gson gson = new Gson();
                String fullResult = gson.toJson(trackInfo);
                Logger.error(LOG_TAG, "当次查询用户无修改，但是返回的第一运输商改变," +
                                "单号:%s,请求:%d,当前数据库:%d,返回:%d,完整结果:%s",
                        tag.getTrackNo(), firstCarrierOld, dbEntity.getFirstCarrier(), firstCarrierNew, fullResult);
            }
            if (secondCarrierOld != 0 && secondCarrierOld != secondCarrierNew) {
                Gson gson = new Gson();
                String fullResult = gson.toJson(trackInfo);
                Logger.error(LOG_TAG, "当次查询用户无修改，但是返回的第二运输商改变," +
                                "单号:%s,请求:%d,当前数据库:%d,返回:%d,完整结果:%s",
                        tag.getTrackNo(), secondCarrierOld, dbEntity.getSecondCarrier(), secondCarrierNew, fullResult);
            }
            return;
        }
        if (firstCarrierNew == 0) {
            dbEntity.setFirstCarrierUser(false);
        } else {
            // Same carrier as requested: the flag is set only if the user flagged it this time. An
            // existing true flag is not cleared here.
            if (firstCarrierNew == firstCarrierOld) {//没有切换运输商
                if (tag.isFirstCarrierUser()) {
                    dbEntity.setFirstCarrierUser(true);
                }
            } else if (firstCarrierNew == secondCarrierOld) {//运输商切换，切换为第二运输商
                if (tag.isSecondCarrierUser()) {
                    dbEntity.setFirstCarrierUser(true);
                } else {
                    dbEntity.setFirstCarrierUser(trackSecondCarrierOld);//第二运输商的用户信息，切换到第一运输商
                }
            } else {//返回的第一运输商和请求中的都不一样
                dbEntity.setFirstCarrierUser(false);
            }
        }
        if (secondCarrierNew == 0) {
            dbEntity.setSecondCarrierUser(false);//没有返回第二运输商，那么就认为第二运输商的用户标记为FALSE
        } else {
            if (secondCarrierNew == secondCarrierOld) {
                if (tag.isSecondCarrierUser()) {
                    dbEntity.setSecondCarrierUser(true);
                }
            } else if (secondCarrierNew == firstCarrierOld) {//运输商切换，切换到了第一运输商
                if (tag.isFirstCarrierUser()) {
                    dbEntity.setSecondCarrierUser(true);
                } else {
                    dbEntity.setSecondCarrierUser(trackFirstCarrierOld);//第一运输商的用户信息，切换到第二运输商
                }
            } else {
                dbEntity.setSecondCarrierUser(false);
            }
        }
    }

    /**
     * Decides whether the new result counts as unread. TrackingUtils.isNewUnread compares the
     * stored unread event hash and time, together with the old carriers and user flags, against
     * the new ones. A true answer marks the record unread. A change of either carrier clears the
     * stored unread marker. The marker is then set to the new latest event, provided its hash is
     * nonzero, whenever the result is newly unread or no nonzero hash is stored.
     */
    private static void updateUnreadState(TrackInfo trackInfo, TrackInfo oldTrackInfo, TrackingDALModel dbEntity) {
        if (trackInfo == null) {
            //track_info为空，无运输信息,则这里忽略unread字段
            return;
        }
        // Null when the response has no latest event, which keeps the unread marker from being
        // replaced below.
        final Integer latestEventIdNew = trackInfo.getLatestEvent() == null ? null : trackInfo.getLatestEventHash();

        int carrier1New = trackInfo.getFirstCarrier();
        int carrier2New = trackInfo.getSecondCarrier();
        Date trackTimeNew = parseLatestTrackTime(trackInfo);
        boolean carrier1UserNew = TrackingUtils.isUserSelected(trackInfo.getFirstCarrierUser());
        boolean carrier2UserNew = TrackingUtils.isUserSelected(trackInfo.getSecondCarrierUser());
        // Without an old result, the previous state counts as carriers 0 with no user flags.
        int carrier1Old = 0;
        int carrier2Old = 0;
        boolean carrier1UserOld = false;
        boolean carrier2UserOld = false;
        if (oldTrackInfo != null) {
            carrier1Old = oldTrackInfo.getFirstCarrier();
            carrier2Old = oldTrackInfo.getSecondCarrier();
            carrier1UserOld = TrackingUtils.isUserSelected(oldTrackInfo.getFirstCarrierUser());
            carrier2UserOld = TrackingUtils.isUserSelected(oldTrackInfo.getSecondCarrierUser());
        }
        boolean previousIsUnread = TrackingUtils.isNewUnread(
                dbEntity.getLatestUnreadEventHash(),
                dbEntity.getLatestUnreadTrackTime(),
                //---- for judge ----
                carrier1Old,
                carrier2Old,
                carrier1UserOld,
                carrier2UserOld,
                latestEventIdNew,
                trackTimeNew,
                carrier1New,
                carrier2New,
                carrier1UserNew,
                carrier2UserNew);
        // This step only ever marks the record unread; it never marks it read.
        if (previousIsUnread) {
            dbEntity.setHadRead(false);
        }
        // Clearing happens after isNewUnread has used the stored marker. A carrier change then
        // forces the next step to store the new event. Example: carriers changed and new hash 77
        // gives stored hash 77 with the new track time.
        if (carrier1New != carrier1Old || carrier2New != carrier2Old) {
            dbEntity.setLatestUnreadEventHash(null);
            dbEntity.setLatestUnreadTrackTime(null);
        }
        // Example: stored hash 0 and new hash 55 gives stored 55 with the new track time, even
        // when isNewUnread returned false. A new hash of 0 or null never overwrites the marker.
        if ((previousIsUnread || dbEntity.getLatestUnreadEventHash() == null || dbEntity.getLatestUnreadEventHash() == 0)
                && latestEventIdNew != null && latestEventIdNew != 0) {
            dbEntity.setLatestUnreadEventHash(latestEventIdNew);
            dbEntity.setLatestUnreadTrackTime(trackTimeNew);
        }
    }

    /**
     * 用请求结果更新每条对应的数据
     */
    List<TrackingDALModel> merge(int trackRet, List<TrackItem> trackItems, Map<String, TagItem> tagItemMap) {
        // trackRet > 0 means the whole batch succeeded, so every item is merged as a result; any
        // other value is an error code stored on each record. The returned list holds only the
        // records actually updated, in response order.
        List<TrackingDALModel> dbEntityList = new ArrayList<>();
        for (TrackItem it : trackItems) {
            String id = it.getTrackNo();
            // Records deleted locally while the request ran are skipped rather than recreated.
            TrackingDALModel dbEntity = dal.queryByTrackNo(id);
            if (dbEntity == null) {
                Logger.info(LOG_TAG, "历史记录已被删除 单号:%s", it.getTrackNo());
                continue;
            }
            TagItem tag = tagItemMap.get(id);
            if (tag == null) {
                Logger.error(LOG_TAG, "找不到请求模型 单号:%s", it.getTrackNo());
                continue;
            }
            // Entities are changed in place after being added, so the final batch write includes
            // every change.
            dbEntityList.add(dbEntity);
            if (trackRet > 0) {
                onSuccessResultData(trackRet, it, dbEntity, tag);
            } else {
                onErrorResultData(trackRet, dbEntity);
            }
        }
        //最后统一更新到realm中
        dal.insertOrUpdate(dbEntityList.toArray(new TrackingDALModel[0]));
        return dbEntityList;
    }

    private void onErrorResultData(int trackRet, TrackingDALModel dbEntity) {
        // An error does not overwrite a record whose last result was a success (1), so a temporary
        // failure keeps the old success state. Null or earlier error codes are replaced.
        if (null == dbEntity.getTrackRet() || dbEntity.getTrackRet() != 1) {
            dbEntity.setTrackRet(trackRet);
        }
    }

    private void onSuccessResultData(int trackRet, @NonNull TrackItem trackItem, @NonNull TrackingDALModel dbEntity, @NonNull TagItem tag) {
        // Success is always stored as 1, whatever positive trackRet the batch had.
        dbEntity.setTrackRet(1);
        TrackInfo trackInfo = trackItem.getTrackInfo();
        // The old result is parsed before setTrackResult overwrites it, because updateUnreadState
        // needs the previous carriers and user flags.
        TrackInfo oldTrackInfo = dbEntity.getTrackResult() == null ? null : new Gson().fromJson(dbEntity.getTrackResult(), TrackInfo.class);

        if (trackInfo != null) {
            dbEntity.setTrackResult(new Gson().toJson(trackInfo, TrackInfo.class));
            dbEntity.setPackageState(trackInfo.getPackageState());
            dbEntity.setFirstCarrier(trackInfo.getFirstCarrier());
            dbEntity.setSecondCarrier(trackInfo.getSecondCarrier());
            // Uses the request tag, so the carriers the user sent decide how the stored user flags
            // carry over.
            updateCarrierUsers(tag, trackInfo, dbEntity);
            TrackInfo.LatestEvent latestEvent = trackInfo.getLatestEvent();
            if (latestEvent != null) {
                dbEntity.setLatestEvent(new Gson().toJson(latestEvent));
            } else {
                dbEntity.setLatestEvent(null);
            }
            dbEntity.setTrackTime(parseLatestTrackTime(trackInfo));
            updateUnreadState(trackInfo, oldTrackInfo, dbEntity);
        } else {
            // An empty track info resets the record to no result: state 0, no carriers and no user
            // flags. The track time and unread fields are left as they were.
            dbEntity.setTrackResult(null);
            dbEntity.setPackageState(0);
            dbEntity.setFirstCarrier(0);
            dbEntity.setSecondCarrier(0);
            dbEntity.setFirstCarrierUser(false);
            dbEntity.setSecondCarrierUser(false);
            dbEntity.setLatestEvent(null);
        }
        // Set in both branches, so the special event always follows the latest response.
        dbEntity.setSpecialEvent(trackItem.getSpecialEvent());
    }
}
