/*
 * Builds network requests for the deal module. Each public method picks an ApiDefinition from
 * DealConfiguration, assembles parameters with language and region values from PreferenceStore,
 * and wraps them in an ApiRequest with a way to turn the answer into a typed result and the
 * caller's listeners. Requests come back unsent. Hot search and search prompt use form parameters
 * and cache policy 12, the display request picks string parameters or a JSON body by cacheType,
 * and the image request decodes a Base64 field into a Bitmap.
 */
package app.deal.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.core.foundation.log.Logger;
import app.deal.DealConfiguration;
import app.track.model.PageTitle;
import app.track.model.item.PageMessage;

import belmevo.app.backend.common.network.request.ApiDefinition;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.backend.common.network.request.JsonBodyRequest;
import belmevo.app.backend.common.network.request.ParamsRequest;
import belmevo.app.backend.common.network.request.RequestDefinition;
import belmevo.app.commonbusinesslayer.preference.PreferenceStore;

// Deal请求构造类
public class DealRequestBuilder {

    private static final String TAG = "m.a.g.c.c";

    // 构造所需配置信息
    private final DealConfiguration dealConfig;
    /**
     * Read each time a request is built, so every request carries the language and country current
     * at that moment.
     */
    private final PreferenceStore regionConfig;

    public DealRequestBuilder(DealConfiguration dealConfiguration, PreferenceStore preferenceManager) {
        this.dealConfig = dealConfiguration;
        this.regionConfig = preferenceManager;
    }

    // 构建通用请求参数
    private Map<String, String> buildCommonParams(Integer count, Integer page, Integer holder) {
        Map<String, String> params = new HashMap<>();
        params.put("langCode", regionConfig.getLanguageCode());
        if (count != null) {
            params.put("pageCount", String.valueOf(count));
        }
        if (page != null) {
            params.put("pageNum", String.valueOf(page));
        }
        if (holder != null) {
            params.put("imgTypeEnum", String.valueOf(holder));
        }
        return params;
    }

    /**
     * 获取热搜词请求构造方法
     */
    public ApiRequest hotSearchRequest(ApiRequest.ResultListener<List<String>> listener, Response.ErrorListener errorListener) {

        Logger.debug(TAG, "构造获取热搜词请求");

        // 构造参数
        Map<String, String> params = buildCommonParams(5, 1, null);

        ApiDefinition api = dealConfig.getHotSearchApi();

        // The anonymous TypeToken subclass keeps the generic List<String> type, which a plain
        // class literal would lose to erasure.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        ApiRequest request = new ApiRequest<>
                (new ParamsRequest(api, params), type, listener, errorListener, dealConfig);

        request.setCachePolicy(12);

        return request;
    }

    /**
     * 获取搜索词提示构造方法
     */
    public ApiRequest searchPromptRequest(final String searchText, ApiRequest.ResultListener<List<PageTitle>> listener, Response.ErrorListener errorListener) {

        Logger.debug(TAG, "构造获取搜索提示词请求");

        ApiDefinition api = dealConfig.getSearchPromptApi();

        Map<String, String> params = buildCommonParams(10, 1, null);
        // This method does no URL encoding of SearchText, unlike the query in displayDataRequest.
        params.put("SearchText", searchText);

        ParamsRequest paramsRequest = new ParamsRequest(api, params);

        // A custom ResultDeserializer parses the JSON element it receives straight into a
        // List<PageTitle> with a new Gson, ignoring the type argument passed to it.
        ApiRequest request = new ApiRequest<List<PageTitle>>(
                paramsRequest,
                new ApiRequest.ResultDeserializer<List<PageTitle>>() {
                    @Override
                    public ApiResponse.Result<List<PageTitle>> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                        Type myType = new TypeToken<List<PageTitle>>() {
                        }.getType();
                        return ApiResponse.Result.of(new Gson().fromJson(json, myType));
                    }
                },
                listener,
                errorListener,
                dealConfig);
        request.setCachePolicy(12);

        return request;
    }

    /**
     * 获取好物展示构造方法
     */
    public ApiRequest<?> displayDataRequest(
            int pageNumber, int pageSize, int imgType, int cacheType, int[] positions, String query, String routing,
            ApiRequest.ResultListener<List<PageMessage>> listener, Response.ErrorListener errorListener) {

        Logger.debug(TAG, "构造获得展示数据请求");

        ApiDefinition api = dealConfig.getDealApi();

        try {
            // query must be non-null, or URLEncoder throws NullPointerException. The query is
            // encoded once here for both branches, so "red shoes" becomes "red+shoes".
            query = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 编码失败时沿用原始文本
        }

        RequestDefinition request;
        // cacheType 为 2 时，参数全部以字符串提交
        if (cacheType == 2) {
            // These keys must match the JSON branch. For example, positions {1,2} is sent as "[1,
            // 2]", and the query goes under the flattened key "Q.C_T".
            Map<String, String> params = new HashMap<>();
            params.put("pageNum", String.valueOf(pageNumber));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("country", regionConfig.getCountry());
            params.put("lang", regionConfig.getLanguageCode());
            params.put("Platform", "1001");
            params.put("imgType", String.valueOf(imgType));
            params.put("cacheType", String.valueOf(cacheType));
            // routing is put even when null, which a HashMap accepts.
            params.put("routing", routing);
            // positions is left out when empty; a null array throws NullPointerException at this
            // length check, in either branch.
            if (positions.length > 0) {
                params.put("positions", Arrays.toString(positions));
            }
            params.put("Q.C_T", query);
            request = new ParamsRequest(api, params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNumber);
            params.put("pageSize", pageSize);
            params.put("country", regionConfig.getCountry());
            params.put("lang", regionConfig.getLanguageCode());
            params.put("Platform", "1001");
            params.put("imgType", imgType);
            params.put("cacheType", cacheType);
            params.put("routing", routing);
            if (positions.length > 0) {
                params.put("positions", positions);
            }
            // The query nests under Q as C_T. The inner map is put before it is filled, which
            // works because the outer map holds the same reference.
            Map<String, Object> queryParams = new HashMap<>();
            params.put("Q", queryParams);
            queryParams.put("C_T", query);
            request = new JsonBodyRequest<>(api, params);
        }

        // Both branches share this result type and pass dealConfig as the request config.
        Type type = new TypeToken<List<PageMessage>>() {
        }.getType();
        return new ApiRequest<>(request, type, listener, errorListener, dealConfig);
    }

    /**
     * The image of an id; the answer's data holds it encoded under "Base64".
     */
    public ApiRequest<Bitmap> loadImage(int imageId, final ApiRequest.ResponseListener<Bitmap> listener, Response.ErrorListener errorListener) {
        // All three optional values are null, so only langCode comes from the common parameters.
        Map<String, String> params = buildCommonParams(null, null, null);
        params.put("imageId", String.valueOf(imageId));
        return new ApiRequest<>(new ParamsRequest(dealConfig.getImageApi(), params),
                (json, type, context) -> {
                    // A non-object answer or a missing "Base64" field throws before decoding.
                    // BitmapFactory returns null for bytes it cannot decode, so the result may
                    // carry a null bitmap.
                    byte[] bytes = Base64.decode(json.getAsJsonObject().get("Base64").getAsString(), Base64.DEFAULT);
                    return ApiResponse.Result.of(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                },
                result -> listener.onResponse(new ApiResponse<>(result.getData())),
                errorListener,
                dealConfig);
    }
}
