/*
 * Saves tag items for tracking models and relays repository update events to a
 * TrackingListCallback. register and unregister add and remove this presenter as a listener of the
 * tag repository. Each TrackingUpdatedEvent delivered to onEventMainThread is passed on in two
 * calls: the models first, then their track numbers with the event code and tag map.
 */
package app.deals.tracking;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lib.core.foundation.log.Logger;
import modules.app.main.core.services.ServiceLocator;

import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.commonbusinesslayer.tracking.request.TagRepository;
import belmevo.app.commonbusinesslayer.tracking.tags.TrackingUpdatedEvent;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;

@Deprecated
public class TrackingListPresenter {
    private TrackingListCallback callback;
    /**
     * Both services are fetched from ServiceLocator when the presenter is constructed.
     */
    private TagRepository trackingService = ServiceLocator.getInstance().getTagRepository();
    private RealmExecutor trackingDal = ServiceLocator.getInstance().getTrackingDal();

    public TrackingListPresenter(TrackingListCallback callback) {
        this.callback = callback;
    }

    public void unregister() {
        trackingService.unregisterListener(this);
    }

    public void saveTrackingModels(List<TrackingDALModel> models) {
        // 对信息进行保存
        HashSet<TagItem> tagItems = new HashSet<>();
        for (int i = 0; i < models.size(); i++) {
            TrackingDALModel model = models.get(i);
            TagItem tagItem = new TagItem(model.getTrackNo(), model.getFirstCarrier(), model.getSecondCarrier());
            tagItems.add(tagItem);
        }
        trackingService.saveTagItems(tagItems); // 保存当前的
    }

    /**
     * 通过tracking单号注册tracking服务进行tracking信息处理
     *
     * @param trackingNumbers tracking单号列表
     */
    public void registerByTrackNo(List<String> trackingNumbers) {
        // 转化一下单号为TrackingModel
        List<TrackingDALModel> trackingModelList = new ArrayList<>();
        for (String trackNo : trackingNumbers) {
            TrackingDALModel trackingModel = trackingDal.findByTrackNo(trackNo);
            // Numbers with no stored model are logged and left out, so only models that were found
            // get saved.
            if (trackingModel != null) {
                trackingModelList.add(trackingModel);
            } else {
                Logger.i("特殊事件", "验证码回来后查找不到返回的单号");
            }
        }
        saveTrackingModels(trackingModelList);
    }

    public void register() {
        trackingService.registerListener(this);
    }

    // 拉取tracking内容成功后的通知
    public void onEventMainThread(TrackingUpdatedEvent dataUpdatedEvent) {
        // The callback is set only in the constructor, so a null one makes every event a no-op.
        if (callback == null) {
            return;
        }
        List<TrackingDALModel> models = dataUpdatedEvent.getTrackingModels();
        callback.onTrackingListLoaded(models);


        // 提取出list中符合回参的trackNo信息
        List<String> trackNos = new ArrayList<>();
        for (TrackingDALModel model : dataUpdatedEvent.getTrackingModels()) {
            trackNos.add(model.getTrackNo());
        }
        // trackNos keeps the models' order, and the tag map is read from the repository at the
        // moment the event is handled.
        callback.onTrackingResult(trackNos, dataUpdatedEvent.getCode(), trackingService.getTagItemMap());
    }
}
