/*
 * Backs the main tracking page. It keeps the filtered active and archived tracking-number lists, a
 * hasTags flag and a refresh switch that the binding layer observes, and it runs the menu and row
 * actions. Database changes and filter dispatches both rebuild the two lists; database changes
 * also update the Track badge and start an automatic refresh when none is recorded or the last is
 * over five minutes old. Results of started screens return through onActivityResult, which passes
 * them on to delete, archive or filter updates.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import modules.app.data.remote.sync.event.SyncEvent;
import modules.app.foundation.log.Analytics;
import lib.core.foundation.log.Logger;
import modules.app.strings.common.ErrorMessages;
import modules.app.strings.common.Texts;

import modules.app.main.core.model.filter.FilterSpec;
import modules.app.main.core.services.ServiceLocator;
import modules.app.main.core.router.home.RefreshTimes;
import modules.app.main.core.router.home.UrlRouter;

import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.commonbusinesslayer.tracking.request.TagRepository;
import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackMainViewModel extends MVVMViewModel {
    private static final String TAG = "TrackMainViewModel";

    private final ServiceLocator services = ServiceLocator.getInstance();

    //单号列表
    public ObservableField<List<String>> trackNos = new ObservableField<>();

    //归档单号
    public ObservableField<List<String>> archivedTrackNos = new ObservableField<>();

    //数据库
    private final RealmExecutor trackingDal = services.getTrackingDal();

    //有没有标签
    public ObservableField<Boolean> hasTags = new ObservableField<>(false);

    //标签仓库
    private final TagRepository tagRepository = services.getTagRepository();

    //过滤器
    private final TrackMainFilter filterHolder = services.getTrackMainFilter();

    /**
     * Holds the four subscriptions created in onCreate, each bound to this view model's lifecycle.
     */
    private Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();

    //Toast事件
    public final SingleUIEvent<String> toastEvent = new SingleUIEvent<>();

    //刷新是否可用
    public YQObservableBoolean refreshEnabled = new YQObservableBoolean(true);

    // 刷新列表 (初始化 和 变化的时候都应调用)
    private void reloadTrackLists() {
        //未归档的单号s
        trackNos.set(ListTransforms.map(ListTransforms.filter(trackingDal.getActiveModels(), filterHolder.getCurrentFilter()), new ListTransforms.Converter<TrackingDALModel, String>() {
            // Only models that pass the current filter are kept, and each one is reduced to its
            // tracking number.
            @Override
            public String convert(TrackingDALModel source) {
                return source.getTrackNo();
            }
        }));

        //归档的单号s
        archivedTrackNos.set(ListTransforms.map(ListTransforms.filter(trackingDal.getArchivedModels(), filterHolder.getCurrentFilter()), new ListTransforms.Converter<TrackingDALModel, String>() {
            // The archived list uses the same current filter, so a filter change affects both
            // pages.
            @Override
            public String convert(TrackingDALModel source) {
                return source.getTrackNo();
            }
        }));
    }

    /**
     * Deletes only numbers the database still knows; when none are found it returns without
     * signalling actionFinished.
     */
    private void deleteTracks(List<String> trackNos) {
        List<TrackingDALModel> trackingDALModels = trackingDal.findByTrackNos(trackNos);
        if (CollectionUtils.isEmpty(trackingDALModels)) {
            return;
        }

        trackingDal.deleteModels(trackingDALModels.toArray(new TrackingDALModel[0]));
        viewEvents.actionFinished();
    }

    //刷新
    public void refreshTracks(boolean manual) {
        // The refresh time is stored before the early returns, so even a skipped refresh resets
        // the five-minute timer that onCreate checks.
        RefreshTimes.saveLastRefresh(String.valueOf(new Date().getTime()));

        if (Boolean.TRUE.equals(hasTags.get())) return;//有标签，不执行刷新逻辑

        List<String> list = trackNos.get();
        if (CollectionUtils.isEmpty(list)) return; //没有单号，不执行刷新逻辑

        // The batch comes from the front of the filtered active list, capped by the configured
        // size; a batch size of 40 syncs all 25 numbers of a 25-number list, but only the first 40
        // of a 100-number list.
        int batchSize = Math.min(services.getConfig().getLimits().getRefreshBatchSize(), list.size());
        List<String> numbers = list.subList(0, batchSize);
        List<TrackingDALModel> models = trackingDal.findByTrackNos(numbers);
        tagRepository.sync(models);

        // The last event value is 0 for a manual pull and 1 for an automatic refresh.
        Analytics.logEvent("首页-下拉刷新", String.valueOf(batchSize), (manual ? 0L : 1L));
    }

    //更新最近更新时间
    public void updateLatestTime(String trackNo) {
        // Unknown numbers are ignored, with no actionFinished event.
        TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
        if (model == null) return;
        model.setLatestUpdateTime(new Date());
        trackingDal.saveModels(model);
        viewEvents.actionFinished();
    }

    @Override
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        super.onCreate(owner);

        // 数据库更新 重载列表，超过5分钟未刷新则自动刷新
        subscriptions.add(trackingDal.observeChanges().subscribeRunnable(getLifecycle(), new Runnable() {
            @Override
            public void run() {
                reloadTrackLists();

                // 未读的未归档单号数即首页Track角标
                int unread = 0;
                // The badge counts unread active models in the whole database, not only those in
                // the filtered list.
                for (TrackingDALModel model : trackingDal.getActiveModels()) {
                    if (!model.getHadRead()) unread++;
                }
                MessageCenter.getInstance().setCount("Track", unread);

                // An empty stored time means no refresh has been recorded, so one starts at once.
                // Otherwise a refresh starts only after more than 1000*60*5 = 300,000 ms: a last
                // refresh at T checked at T+301,000 ms refreshes, but one checked at T+300,000 ms
                // does not.
                if (TextUtils.isEmpty(RefreshTimes.getLastRefresh())) {
                    refreshTracks(false);
                } else {
                    try {
                        final long lastRefresh = Long.parseLong(RefreshTimes.getLastRefresh());
                        if (new Date().getTime() - lastRefresh > 1000 * 60 * 5) {
                            refreshTracks(false);
                        }
                    } catch (Exception e){
                        Logger.error(TAG,"首页自动刷新异常：%s",e);
                    }
                }

            }
        }));

        //过滤器更新 重载列表
        subscriptions.add(filterHolder.getFilterObservable().subscribeRunnable(getLifecycle(), new Runnable() {
            @Override
            public void run() {
                reloadTrackLists();
            }
        }));

        // hasTags becomes true as soon as one non-null tag item refers to a number still in the
        // database; tags whose number is not found do not count.
        subscriptions.add(tagRepository.observeChanges().subscribeRunnable(getLifecycle()
                , new Runnable() {
                    @Override
                    public void run() {
                        for (TagItem tagItem : tagRepository.getTagItems().values()) {
                            if (tagItem == null) continue;

                            //对应的单有没有
                            TrackingDALModel model = trackingDal.findByTrackNo(tagItem.getTrackNo());
                            if (model == null) continue;

                            hasTags.set(true);
                            return;
                        }

                        hasTags.set(false);
                    }
                }));

        //同步事件
        subscriptions.add(services.getSyncEvents().getResultObservable()
                .subscribeObserver(getLifecycle(), new LifecycleObservable.Observer<SyncEvent>() {
                    @Override
                    public void onEvent(SyncEvent event) {
                        // A toast appears only for event type 1 with at least one item, and the
                        // item count replaces {0} in the sync template.
                        if (event.getEventType() == 1) {
                            int count = event.getData().items.size();
                            if (count > 0) {
                                toastEvent.set(Texts.syncCountTemplate.get().replace("{0}", String.valueOf(count)));
                            }
                        }
                    }
                }));

    }

    @Override
    public boolean init(Bundle bundle, Intent intent) {
        // A non-empty url in the bundle is routed before the base init runs.
        if (bundle != null) {
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                new UrlRouter().route(url, navigator);
            }
        }

        return super.init(bundle, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; any other result code is ignored for every request.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20003) {
                Bundle context = data.getBundleExtra("CONTEXT");
                int actionType = data.getIntExtra("ACTION_TYPE", 0);

                // Requests 20003 and 20002 act only when ACTION_TYPE is 1 and a CONTEXT bundle is
                // present. The numbers come from its TRACK_NOS list, the same key archiveTracks
                // puts in the bundle it sends with request 20002.
                if (actionType != 1 || context == null) {
                    return;
                }

                ArrayList<String> trackNos = context.getStringArrayList("TRACK_NOS");
                deleteTracks(trackNos);

            } else if (requestCode == 20002) {
                Bundle context = data.getBundleExtra("CONTEXT");
                int actionType = data.getIntExtra("ACTION_TYPE", 0);

                if (actionType != 1 || context == null) {
                    return;
                }

                ArrayList<String> trackNos = context.getStringArrayList("TRACK_NOS");
                archiveTracks(trackNos);

            } else if (requestCode == 20008) {//过滤器
                // Here ACTION_TYPE defaults to -1, and the chosen option arrives as RESULT inside
                // the EXTRA bundle.
                int actionType = data.getIntExtra("ACTION_TYPE", -1);
                if (actionType != 1) {
                    return;
                }

                Bundle bundle = data.getBundleExtra("EXTRA");
                if (bundle == null) return;
                int result = bundle.getInt("RESULT");


                // RESULT 0 clears the filter by saving null JSON, and 4 starts request 20009
                // instead of applying anything. Any other value becomes a FilterSpec with only its
                // type set; for example, 2 gives the one-day unread window in TrackMainFilter.
                if (result == 0) {
                    filterHolder.applyFilterJson(null);
                } else if (result == 4) {
                    navigator.startForResult(20009);
                } else {
                    FilterSpec spec = new FilterSpec();
                    spec.setType(result);
                    filterHolder.applyFilterJson(new Gson().toJson(spec));
                }
            } else if (requestCode == 20009) {//过滤登陆
                // Re-applies whatever filter JSON settings now hold, which rebuilds and dispatches
                // the filter.
                filterHolder.applyFilterJson(services.getSettings().getFilterJson());
            }
        }
    }

    //============================================ 主页菜单 操作

    public void addTracks(List<String> trackNos) {
        List<TrackingDALModel> list = trackingDal.findByTrackNos(trackNos);

        if (CollectionUtils.isEmpty(list)) return;

        //check max count
        int count = trackingDal.getActiveModels().size();
        int max = services.getTrackLimits().getMaxTrackCount();

        // The whole batch is rejected when the active count plus the found models would pass the
        // limit: with 95 active, 10 found and a max of 100, the message shows 95 and 5. If the
        // message template is missing, nothing is shown and nothing is saved.
        if (list.size() + count > max) {
            int available = max - count;
            String template = ErrorMessages.lookup.get("-11010106");
            if (template == null) return;
            viewEvents.showMessage(template.replace("{0}", String.valueOf(count))
                    .replace("{1}", String.valueOf(Math.max(available, 0))));
            return;
        }

        //set last update
        int i = 0;
        // Each model gets a time one millisecond later than the one before, so the added tracks
        // get distinct update times in list order, and each is moved back to the active list.
        for (TrackingDALModel model : list) {
            i++;
            model.setLatestUpdateTime(new Date(System.currentTimeMillis() + i));
            model.setArchived(false);
        }

        trackingDal.saveModels(list.toArray(new TrackingDALModel[0]));
        viewEvents.actionFinished();
    }

    public void archiveTracks(List<String> trackNos) {
        //归档确认
        if (!CollectionUtils.isEmpty(archivedTrackNos.get())
                || !services.getSettings().isArchiveConfirmRequired()) {
            List<TrackingDALModel> list = trackingDal.findByTrackNos(trackNos);

            if (CollectionUtils.isEmpty(list)) return;

            int i = 0;
            for (TrackingDALModel model : list) {
                i++;
                // Uses the same one-millisecond stagger as addTracks, and archived tracks are also
                // marked read.
                model.setLatestUpdateTime(new Date(System.currentTimeMillis() + i));
                model.setArchived(true);
                model.setHadRead(true);
            }
            trackingDal.saveModels(list.toArray(new TrackingDALModel[0]));
            viewEvents.actionFinished();
        } else {
            Bundle context = new Bundle();
            context.putStringArrayList("TRACK_NOS", new ArrayList<>(trackNos));
            navigator.startForResultWithBundle(20002, context);
        }

        // The confirmation flag is cleared on both paths, so the second call made from
        // onActivityResult takes the direct path.
        services.getSettings().setArchiveConfirmRequired(false);
    }

    //============================================ 主页条目 操作

    //单个创建
    public TrackMainItemViewModel createItemViewModel(String trackNo) {
        return new TrackMainItemViewModel(trackNo, this);
    }

    //编辑快递备注
    public void openRemarkEdit(String trackNo) {
        // A row whose number has left the database is logged, and the remark editor is not opened.
        if (trackingDal.findByTrackNo(trackNo) == null) {
            Logger.error(TAG, "点击修改别名时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("trackNo", trackNo);
        extra.put("from", "首页-更多备注");
        navigator.navigate(new NavigationRequest(10003, extra));
    }
}
