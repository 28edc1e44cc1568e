/*
 * Tests how TrackResultMerger writes a server answer into the stored tracking models. merge takes
 * a result code, the returned track items and the request tags keyed by track number, and touches
 * only numbers that have a tag. The answer helper builds a track item from JSON whose event hash
 * is computed the same way the test later expects to find it in the store.
 */
package belmevo.app.commonbusinesslayer.tracking.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackItem;
import belmevo.app.fundamental.Tools.TimeUtils;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;

@RunWith(RobolectricTestRunner.class)
public class TrackResultMergerTest {
    /**
     * The one track number that is stored fresh before each test.
     */
    private static final String NO = "RR123456785CN";
    private RealmExecutor dal;
    private TrackResultMerger merger;

    @Before
    public void setUp() {
        dal = new RealmExecutor();
        dal.deleteAll();
        dal.saveModels(new TrackingDALModel(NO));
        merger = new TrackResultMerger(dal);
    }

    private static List<TrackItem> answer(int carrier1, int carrier2, String eventTime, String content) {
        // latestEventHash is the String hashCode of the event time followed by the content, the
        // same value later expected as the latest unread event hash. The update and sync times
        // stay fixed.
        String json = "{\"trackNo\":\"" + NO + "\",\"trackInfo\":{\"firstCarrier\":" + carrier1 + ",\"secondCarrier\":" + carrier2
                + ",\"packageState\":40,\"updateTime\":\"2026-12-12 10:00:00\",\"syncTime\":\"2026-12-12 09:00:00\",\"eventTime\":\"" + eventTime
                + "\",\"latestEvent\":{\"time\":\"" + eventTime + "\",\"content\":\"" + content + "\"},\"latestEventHash\":" + (eventTime + content).hashCode() + "}}";
        return Collections.singletonList(new Gson().fromJson(json, TrackItem.class));
    }

    private static Map<String, TagItem> tag(TagItem item) {
        return Collections.singletonMap(NO, item);
    }

    @Test
    public void successStoresStateCarriersTimesAndANewUnreadEvent() {
        // The tag's carriers 0 and 0 are the ones the request was made with.
        merger.merge(1, answer(3011, 21051, "2026-12-12 14:30:00", "Delivered"), tag(new TagItem(NO, 0, 0)));
        TrackingDALModel model = dal.findByTrackNo(NO);
        assertEquals(Integer.valueOf(1), model.getTrackRet());
        assertEquals(40, model.getPackageState());
        assertEquals(3011, model.getFirstCarrier());
        assertEquals(21051, model.getSecondCarrier());
        assertEquals(TimeUtils.parseDate("2026-12-12 14:30:00"), model.getTrackTime());
        assertTrue(model.getTrackResult().contains("\"packageState\":40"));
        assertFalse(model.getHadRead());
        // The answer's event hash becomes the latest unread event hash, and hadRead false marks
        // that event as new.
        assertEquals(Integer.valueOf(("2026-12-12 14:30:00" + "Delivered").hashCode()), model.getLatestUnreadEventHash());

        // 读过之后, 同一事件再来不算新的未读; 新事件才算
        model.setHadRead(true);
        dal.saveModels(model);
        // The same event arrives again with an unchanged hash, so hadRead stays true.
        merger.merge(1, answer(3011, 21051, "2026-12-12 14:30:00", "Delivered"), tag(new TagItem(NO, 3011, 21051)));
        assertTrue(dal.findByTrackNo(NO).getHadRead());
        // A different event changes the hash, which resets hadRead to false.
        merger.merge(1, answer(3011, 21051, "2026-12-13 08:00:00", "Returned"), tag(new TagItem(NO, 3011, 21051)));
        assertFalse(dal.findByTrackNo(NO).getHadRead());
    }

    @Test
    public void userChosenCarrierMovesItsFlagWhenTheCarriersSwap() {
        TrackingDALModel model = dal.findByTrackNo(NO);
        model.setSecondCarrierUser(true);
        dal.saveModels(model);
        // 请求: 第一 100, 第二 200(用户选的); 返回把 200 放到第一
        merger.merge(1, answer(200, 100, "2026-12-12 14:30:00", "In transit"), tag(new TagItem(NO, 100, 200, false, true)));
        model = dal.findByTrackNo(NO);
        // The user flag follows carrier 200 into the first slot and is cleared from the second.
        assertTrue(model.isFirstCarrierUser());
        assertFalse(model.isSecondCarrierUser());
    }

    @Test
    public void errorCodeIsKeptOnlyUntilAResultArrived() {
        // A failure code for a number that has never been answered is stored as is.
        merger.merge(-5, Collections.singletonList(new TrackItem(NO)), tag(new TagItem(NO, 0, 0)));
        assertEquals(Integer.valueOf(-5), dal.findByTrackNo(NO).getTrackRet());
        merger.merge(1, answer(3011, 0, "2026-12-12 14:30:00", "Delivered"), tag(new TagItem(NO, 0, 0)));
        // Once a success code 1 has been stored, a later failure leaves it in place.
        merger.merge(-5, Collections.singletonList(new TrackItem(NO)), tag(new TagItem(NO, 0, 0)));
        assertEquals(Integer.valueOf(1), dal.findByTrackNo(NO).getTrackRet());
        // 没有请求模型的单号不动
        assertTrue(merger.merge(1, answer(1, 0, "2026-12-12 14:30:00", "x"), Collections.emptyMap()).isEmpty());
        assertNull(dal.findByTrackNo("UNKNOWN1"));
    }
}
