package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import belmevo.app.application.dagger.CommonComponent;

/**
 * 查询服务的地址; 系统属性 "host.&lt;主机名&gt;" 可把主机映射到别的地址(如本机的替代服务)
 */
public class RequestConfig {
    public static final String TRACK_URL = "https://www.tracker.example/v5r/track/query";

    private final String url;
    final int timeoutMs;

    public RequestConfig(String url, int timeoutMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
    }

    String getUrl() {
        return CommonComponent.mapHost(url);
    }
}
