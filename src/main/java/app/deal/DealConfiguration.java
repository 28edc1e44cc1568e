/*
 * Holds the deal module's endpoint and request settings. The constructor joins a base address and
 * a call path into one prefix, then builds four ApiDefinition objects from it, each with its own
 * method name and version, and sets the timeout and retry values. Request builders read the
 * definitions through the getters, and getRequestTimeout serves the RequestConfig contract.
 */
package app.deal;

import lib.core.foundation.log.Logger;

import belmevo.app.backend.common.RequestConfig;
import belmevo.app.backend.common.network.request.ApiDefinition;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 好货清单模块配置
 */
@ModuleName("DealConfiguration")
public class DealConfiguration extends ModuleConfiguration implements RequestConfig {

    private String baseUrl;

    /**
     * Each ApiDefinition is built in the constructor from the string this field holds at that
     * moment, so a later change to it does not reach the four definitions.
     */
    @PropertyName("dealCallPath")
    private String dealCallPath;

    // 热搜词api配置
    private ApiDefinition hotSearchApi;

    // 搜索提示词api配置
    private ApiDefinition searchPromptApi;

    private ApiDefinition dealApi;

    private ApiDefinition imageApi;

    @PropertyName("requestTimeout")
    private int requestTimeout;

    @PropertyName("requestRetryCount")
    private int requestRetryCount;

    public DealConfiguration() {
        Logger.ensureInitialized();
        baseUrl = "https://deals.tracking.example";
        dealCallPath = "/dealsapi";

        // Both baseUrl and dealCallPath must be assigned before this line, since every definition
        // takes its prefix from them.
        hotSearchApi = new ApiDefinition(getBaseApiUrl(), "gethotsearch", "a2.0");
        searchPromptApi = new ApiDefinition(getBaseApiUrl(), "GetSearchPrompt", "a2.0");
        dealApi = new ApiDefinition(getBaseApiUrl(), "get", "a4.0");
        imageApi = new ApiDefinition(getBaseApiUrl(), "getimage", "a2.0");

        requestTimeout = 120000;
        requestRetryCount = 1;
    }

    /**
     * Joins with no separator, so dealCallPath must begin with a slash, as its default does.
     */
    private String getBaseApiUrl() {
        return baseUrl + dealCallPath;
    }

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public ApiDefinition getHotSearchApi() {
        return hotSearchApi;
    }

    public ApiDefinition getDealApi() {
        return dealApi;
    }

    public ApiDefinition getImageApi() {
        return imageApi;
    }

    public ApiDefinition getSearchPromptApi() {
        return searchPromptApi;
    }
}
