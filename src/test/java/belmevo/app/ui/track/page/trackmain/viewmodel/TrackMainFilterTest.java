/*
 * Tests that the home-list filter turns a saved JSON condition into a model filter.
 * applyFilterJson stores the JSON in SettingsStore and replaces the current filter. A new
 * TrackMainFilter over the same store builds the same filter from what was saved. Each model sets
 * the read flag, how long ago its last unread update was, the package state and two carrier ids.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.trackingdal.TrackingDALModel;

@RunWith(RobolectricTestRunner.class)
public class TrackMainFilterTest {
    /**
     * One hour in milliseconds, used to date unread updates relative to now.
     */
    private static final long HOUR = 3600_000L;

    private static TrackingDALModel model(boolean read, Long unreadAgo, int state, int carrier1, int carrier2) {
        TrackingDALModel model = new TrackingDALModel("AB12345");
        model.setHadRead(read);
        // A null age leaves the latest unread time unset, as for the read model.
        if (unreadAgo != null) model.setLatestUnreadTrackTime(new Date(System.currentTimeMillis() - unreadAgo));
        model.setPackageState(state);
        model.setFirstCarrier(carrier1);
        model.setSecondCarrier(carrier2);
        return model;
    }

    @Test
    public void eachFilterTypeAcceptsItsNumbers() {
        SettingsStore settings = new SettingsStore();
        TrackMainFilter filter = new TrackMainFilter(settings);
        TrackingDALModel unread25h = model(false, 25 * HOUR, 10, 3011, 0);
        TrackingDALModel unread2h = model(false, 2 * HOUR, 40, 100, 3011);
        TrackingDALModel read = model(true, null, 40, 7041, 0);

        ListTransforms.ModelFilter<TrackingDALModel> all = filter.getCurrentFilter();
        // With nothing saved, the filter accepts read and unread models alike.
        assertTrue(all.accept(unread25h) && all.accept(read));

        filter.applyFilterJson("{\"type\":1}");
        assertEquals("{\"type\":1}", settings.getFilterJson());
        // Types 1 and 3 both accept the unread model from 25 hours ago and reject the read one.
        assertTrue(filter.getCurrentFilter().accept(unread25h));
        assertFalse(filter.getCurrentFilter().accept(read));

        filter.applyFilterJson("{\"type\":2}");
        // Type 2 accepts the unread model from 2 hours ago and rejects the one from 25 hours ago,
        // so its cutoff lies between those ages.
        assertTrue(filter.getCurrentFilter().accept(unread2h));
        assertFalse(filter.getCurrentFilter().accept(unread25h));

        filter.applyFilterJson("{\"type\":3}");
        assertTrue(filter.getCurrentFilter().accept(unread25h));
        assertFalse(filter.getCurrentFilter().accept(read));

        // 高级: 状态和运输商(第一或第二)都要符合
        filter.applyFilterJson("{\"type\":4,\"packageState\":40,\"carrier\":3011}");
        // unread2h matches on state 40 and on its second carrier 3011. unread25h has carrier 3011
        // but state 10, and read has state 40 but neither carrier.
        assertTrue(filter.getCurrentFilter().accept(unread2h));
        assertFalse(filter.getCurrentFilter().accept(unread25h));
        assertFalse(filter.getCurrentFilter().accept(read));

        // 重新打开时按保存的条件生成
        assertTrue(new TrackMainFilter(settings).getCurrentFilter().accept(unread2h));
        // Null JSON clears the condition, so everything is accepted again.
        filter.applyFilterJson(null);
        assertTrue(filter.getCurrentFilter().accept(read));
    }
}
