/*
 * TrackRequest delivers each query's result through this on its handler's thread; items is null on
 * a network error.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.response.TrackItem;

/**
 * 查询结果回调, trackRet 大于0为成功, 否则为错误码
 */
public interface RequestCallback {
    void onResult(int trackRet, List<TrackItem> items);
}
