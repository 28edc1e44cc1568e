/*
 * Holds the home list filter. A JSON filter spec is saved in settings, parsed into a predicate
 * over tracking models, cached as the current filter and dispatched to observers. The filter is
 * built lazily from the saved JSON on the first getCurrentFilter call. Each applyFilterJson call
 * both saves the JSON and rebuilds the predicate, so the two stay in step. TrackMainViewModel
 * reloads its lists when the dispatcher fires.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import com.google.gson.Gson;

import java.util.Date;

import modules.app.main.core.model.filter.FilterSpec;
import belmevo.app.fundamental.Tools.prefs.SettingsStore;

import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleDispatcher;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.TrackingDALModel;

//首页过滤器：保存过滤条件并分发对应的筛选器
public class TrackMainFilter {
    //SettingsStore 返回 FilterJson
    private final SettingsStore settings;

    //LifecycleDispatcher 分发
    private final LifecycleDispatcher<ListTransforms.ModelFilter<TrackingDALModel>> filterObservable = new LifecycleDispatcher<>();

    /**
     * Stays null until the first applyFilterJson call, whether that call is made directly or from
     * getCurrentFilter.
     */
    private ListTransforms.ModelFilter<TrackingDALModel> currentFilter = null;

    public TrackMainFilter(SettingsStore settings) {
        this.settings = settings;
    }

    /**
     * 当前筛选器，未初始化时按保存的过滤条件生成
     */
    public ListTransforms.ModelFilter<TrackingDALModel> getCurrentFilter() {
        if (currentFilter == null) {
            // The lazy build re-saves the same JSON it reads and also dispatches the new filter to
            // observers.
            applyFilterJson(settings.getFilterJson());
        }

        return currentFilter;
    }

    /**
     * 筛选器变化的可观察对象
     */
    public LifecycleObservable<ListTransforms.ModelFilter<TrackingDALModel>> getFilterObservable() {
        return filterObservable.observable;
    }

    /**
     * 保存过滤条件Json，生成并分发筛选器
     */
    public void applyFilterJson(String json) {
        // The JSON is saved before it is parsed, so a null JSON, which is what the view model
        // passes to clear the filter, is stored as well.
        settings.setFilterJson(json);

        FilterSpec spec = new Gson().fromJson(json, FilterSpec.class);

        //type 筛选类型
        int type = spec != null && spec.getType() != null ?  spec.getType() : 0;

        ListTransforms.ModelFilter<TrackingDALModel> filter;
        switch (type) {
            //未读
            case 1:
                filter = new ListTransforms.ModelFilter<TrackingDALModel>() {

                    @Override
                    public boolean accept(TrackingDALModel source) {
                        //未读
                        return !source.getHadRead();
                    }
                };
                break;
            case 2:
            case 3:
                // The current time is captured once, when the filter is built, so the time windows
                // are measured from that moment rather than from when accept runs; one day is
                // 1000*60*60*24 = 86,400,000 ms.
                final long hour = 1000L * 60 * 60;
                final long day = hour * 24;
                final long threeDays = hour * 24 * 3;

                final long currentTimeMillis = System.currentTimeMillis();

                //一天内有未读更新
                if (type == 2) {
                    filter = new ListTransforms.ModelFilter<TrackingDALModel>() {

                        @Override
                        public boolean accept(TrackingDALModel source) {
                            Date t = source.getLatestUnreadTrackTime();//最新未读更新时间
                            // Matches only an unread update time that is not in the future and is
                            // at most one day old; a time exactly 86,400,000 ms back still passes
                            // because the bound is inclusive.
                            return t != null && currentTimeMillis >= t.getTime() && currentTimeMillis - t.getTime() <= day;
                        }
                    };
                } else {//三天内有未读更新
                    filter = new ListTransforms.ModelFilter<TrackingDALModel>() {

                        @Override
                        public boolean accept(TrackingDALModel source) {
                            Date t = source.getLatestUnreadTrackTime();//最新未读更新时间
                            return t != null && currentTimeMillis >= t.getTime() && currentTimeMillis - t.getTime() <= threeDays;
                        }
                    };
                }
                break;
            // Each non-null spec field must equal the model's value, and a null field places no
            // constraint, so a spec with all three fields null accepts every model. The carrier
            // may match either the first or the second carrier.
            case 4:
                filter = new ListTransforms.ModelFilter<TrackingDALModel>() {

                    @Override
                    public boolean accept(TrackingDALModel source) {
                        //tagType 标签类型
                        boolean tagTypeResult = spec.getTagType() == null || spec.getTagType().equals(source.getTagType());
                        //PackageState 快递状态
                        boolean stateResult = spec.getPackageState() == null || spec.getPackageState().equals(source.getPackageState());
                        //Carrier 第一或第二物流公司
                        boolean carrierResult = spec.getCarrier() == null
                                || spec.getCarrier().equals(source.getFirstCarrier())
                                || spec.getCarrier().equals(source.getSecondCarrier());
                        return tagTypeResult && stateResult && carrierResult;
                    }
                };
                break;

            default:
                filter = new ListTransforms.ModelFilter<TrackingDALModel>() {

                    @Override
                    public boolean accept(TrackingDALModel source) {
                        return true;
                    }
                };
                break;
        }

        // The cache is set before dispatching, so observers that call getCurrentFilter get the new
        // predicate.
        currentFilter = filter;
        filterObservable.dispatch(filter);//分发
    }
}
