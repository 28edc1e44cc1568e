/*
 * Per-row state for one tracking number on the main list. Two cached fields hold the database
 * model and the key-field map derived from it. Database changes invalidate the model, field-mapper
 * changes invalidate the map, and tag repository changes recompute the tagged flag. All three
 * subscriptions are tied to the parent view model's lifecycle.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import androidx.databinding.ObservableField;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import modules.app.main.core.services.ServiceLocator;

import belmevo.app.commonbusinesslayer.tracking.request.TagRepository;
import belmevo.app.commonbusinesslayer.language.provider.TrackTagProvider;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.CacheField;

public class TrackMainItemViewModel {
    private final ServiceLocator services = ServiceLocator.getInstance();
    //数据库
    private final RealmExecutor trackingDal = services.getTrackingDal();
    //标签仓库
    private final TagRepository tagRepository = services.getTagRepository();
    //字段管理器
    private final TrackTagProvider fieldMapper = services.getTrackTagProvider();

    /**
     * Created through TrackMainViewModel.createItemViewModel, which passes itself as the parent.
     */
    TrackMainItemViewModel(String trackNo, TrackMainViewModel mainViewModel) {
        this.trackNo = trackNo;
        this.mainViewModel = mainViewModel;

        subscriptions.add(trackingDal.observeChanges()
                .subscribeRunnable(mainViewModel.getLifecycle(), new Runnable() {
                    @Override
                    public void run() {
                        trackingModel.invalidate();
                    }
                }));

        subscriptions.add(tagRepository.observeChanges().subscribeRunnable(mainViewModel.getLifecycle()
                , new Runnable() {
                    @Override
                    public void run() {
                        // tagged is set to true only when the tag items map has a non-null entry
                        // keyed by this tracking number.
                        tagged.set(tagRepository.getTagItems().get(trackNo) != null);
                    }
                }));

        subscriptions.add(fieldMapper.observe()
                .subscribeRunnable(mainViewModel.getLifecycle(), new Runnable() {
                    @Override
                    public void run() {
                        fieldMap.invalidate();
                    }
                }));

    }

    public final String trackNo;
    public final TrackMainViewModel mainViewModel;

    //有标签没有
    public final ObservableField<Boolean> tagged = new ObservableField<>();

    //单号
    public final CacheField<TrackingDALModel> trackingModel = new CacheField<TrackingDALModel>() {
        @Override
        protected TrackingDALModel load() {
            // Looks the model up by this row's tracking number; the lookup can give null, which
            // fieldMap checks for.
            return trackingDal.findByTrackNo(trackNo);
        }
    };

    //关键字段
    public final CacheField<Map<String, String>> fieldMap = new CacheField<Map<String, String>>() {
        @Override
        protected Map<String, String> load() {
            // A null model, meaning the number is not in the database, gives a null map without
            // calling the mapper. This field is invalidated only by field-mapper changes, not by
            // database changes.
            return trackingModel.get() == null ? null : fieldMapper.buildFieldMap(trackingModel.get());
        }
    };

    /**
     * Holds the three subscriptions made in the constructor.
     */
    private final Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();
}
