/*
 * Lazily created holder that builds one instance of each tracking service the first time
 * getInstance runs, then hands out the same objects. The tag repository is wired from three of
 * them: the shared RealmExecutor, a request factory built on the common component's request queue
 * with callbacks posted to the main looper, and the SyncEvents dispatcher. Results it publishes
 * there reach whoever subscribes through getSyncEvents().getResultObservable().
 */
package modules.app.main.core.services;

import android.os.Handler;
import android.os.Looper;


import belmevo.app.application.dagger.CommonComponent;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.RequestConfig;
import belmevo.app.commonbusinesslayer.language.provider.TrackTagProvider;
import belmevo.app.commonbusinesslayer.tracking.request.TagRepository;
import belmevo.app.commonbusinesslayer.tracking.request.TrackRequestFactory;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainFilter;
import lib.core.util.app.ComponentHolder;
import main.app.feature.track.repository.SearchHistoryRepository;
import modules.app.data.remote.sync.event.SyncEvent;

/**
 * 单号相关的服务, 每种一个实例
 */
public class ServiceLocator {
    /**
     * Set once under the class lock in getInstance; synchronized keeps two threads from building
     * two sets of services.
     */
    private static ServiceLocator instance;

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) instance = new ServiceLocator();
        return instance;
    }

    /**
     * Fields initialise in the order written, so settings must stay above trackMainFilter, and
     * trackingDal and syncEvents above tagRepository; moving them below would pass null.
     */
    private final SettingsStore settings = new SettingsStore();
    private final RealmExecutor trackingDal = new RealmExecutor();
    private final SyncEvents syncEvents = new SyncEvents();
    private final TrackConfig config = new TrackConfig();
    private final TrackTagProvider trackTagProvider = new TrackTagProvider();
    private final TrackMainFilter trackMainFilter = new TrackMainFilter(settings);
    private final main.app.common.TagRepository tagTypes = new main.app.common.TagRepository();
    private final SearchHistoryRepository historyRepository = new SearchHistoryRepository();
    /**
     * ComponentHolder must already hold a CommonComponent when the locator is first built, or the
     * cast fails.
     */
    private final TagRepository tagRepository = new TagRepository(trackingDal,
            new TrackRequestFactory(((CommonComponent) ComponentHolder.getComponent()).requestQueue(),
                    new Handler(Looper.getMainLooper()), new RequestConfig(RequestConfig.TRACK_URL, 15000)),
            syncEvents.dispatcher);

    public SettingsStore getSettings() { return settings; }

    public RealmExecutor getTrackingDal() { return trackingDal; }

    public TagRepository getTagRepository() { return tagRepository; }

    public main.app.common.TagRepository getTagTypeRepository() { return tagTypes; }

    public TrackMainFilter getTrackMainFilter() { return trackMainFilter; }

    public TrackTagProvider getTrackTagProvider() { return trackTagProvider; }

    public SearchHistoryRepository getHistoryRepository() { return historyRepository; }

    public TrackConfig getConfig() { return config; }

    public Limits getTrackLimits() { return config.getLimits(); }

    public SyncEvents getSyncEvents() { return syncEvents; }

    public static class TrackConfig {
        private final Limits limits = new Limits();

        public Limits getLimits() { return limits; }
    }

    /**
     * Fixed limits: each getter returns the same constant on every call.
     */
    public static class Limits {
        public int getRefreshBatchSize() { return 40; }

        public int getMaxTrackCount() { return 200; }
    }

    public static class SyncEvents {
        /**
         * Package-private, so only code in this package can publish sync events; everyone else
         * gets the observable.
         */
        final LifecycleDispatcher<SyncEvent> dispatcher = new LifecycleDispatcher<>();

        public LifecycleObservable<SyncEvent> getResultObservable() { return dispatcher.observable; }
    }
}
