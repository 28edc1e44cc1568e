/*
 * Checks that the tracking list presenter, once registered, takes track numbers handed back to it,
 * tags only the one held in the tracking store, queries the loopback track server and relays both
 * the loaded list and the query result to its callback. The service locator's tag repository is
 * shared state: the test reads it to see the tagged set before the answer and empty after it.
 */
package app.deals.tracking;

import static belmevo.app.TestSupport.await;
import static belmevo.app.TestSupport.resetServiceLocator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import modules.app.main.core.services.ServiceLocator;
import server.track.TrackQueryServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingListPresenterTest {

    @Test
    public void reRegisteredNumbersAreQueriedAndTheUpdateIsRelayed() throws Exception {
        TrackQueryServer server = TrackQueryServer.start();
        // Resetting the locator before fetching the DAL makes every service fresh for this test,
        // so tags left by an earlier test can't show up in the keySet assertion.
        resetServiceLocator();
        RealmExecutor dal = ServiceLocator.getInstance().getTrackingDal();
        dal.deleteAll();
        dal.saveModels(new TrackingDALModel("RR123456785CN"));

        // Records callback calls in arrival order: the first model's package state from
        // onTrackingListLoaded, then the track numbers and the result code from onTrackingResult.
        final List<Object> events = new ArrayList<>();
        TrackingListPresenter presenter = new TrackingListPresenter(new TrackingListCallback() {
            @Override
            public void onTrackingListLoaded(List<TrackingDALModel> models) {
                events.add(models.get(0).getPackageState());
            }

            @Override
            public void onTrackingResult(List<String> trackNos, int code, Map<String, TagItem> trackTags) {
                events.add(trackNos);
                events.add(code);
            }
        });
        presenter.register();
        // 验证码通过后交回的单号: 只登记库里有的
        presenter.registerByTrackNo(Arrays.asList("RR123456785CN", "UNKNOWN99"));
        assertEquals(Set.of("RR123456785CN"), ServiceLocator.getInstance().getTagRepository().getTagItems().keySet());

        await(() -> !events.isEmpty());
        // The expected list pins that order: the package state 40 read from the stored model, then
        // the single queried number, then result code 1.
        assertEquals(Arrays.asList(40, Arrays.asList("RR123456785CN"), 1), events);
        // The tag repository is emptied only once the answer has been handled, which is why the
        // keySet check above runs before awaiting.
        assertTrue(ServiceLocator.getInstance().getTagRepository().getTagItems().isEmpty());
        presenter.unregister();
        server.stop();
    }
}
