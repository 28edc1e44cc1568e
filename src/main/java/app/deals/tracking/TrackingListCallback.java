/*
 * Callback pair that TrackingListPresenter calls for each update event: first with the loaded
 * models, then with their track numbers, the event code and the current tag map.
 */
package app.deals.tracking;

import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.tracking.request.TagItem;
import belmevo.app.trackingdal.TrackingDALModel;

@Deprecated
public interface TrackingListCallback {
    // 拉取tracking内容成功后的通知
    void onTrackingListLoaded(List<TrackingDALModel> models);

    // 获取tracking result时会调这个方法
    void onTrackingResult(List<String> trackNos, int code, Map<String, TagItem> trackTags);
}
