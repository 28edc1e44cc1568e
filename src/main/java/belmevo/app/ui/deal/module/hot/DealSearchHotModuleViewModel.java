/*
 * Loads the hot-search keywords whenever the search query becomes empty and publishes them through
 * moduleData, which DealSearchHotItemProvider renders. Each query change first cancels any request
 * still in flight and clears the list, so typing text removes the keywords. The prompt view model
 * does the reverse and loads only for non-empty text. pendingRequest is shared with both
 * callbacks, which null it once the request ends.
 */
package belmevo.app.ui.deal.module.hot;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import app.deal.request.DealRequestBuilder;
import app.deal.request.DealRequestManager;
import lib.app.ui.deal.support.service.DealsServices;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.api.ApiResult;
import belmevo.app.fundamental.Tools.ListTransforms;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.ModuleViewModel;

public class DealSearchHotModuleViewModel extends ModuleViewModel<List<String>> implements SearchQueryListener {
    private final DealRequestBuilder requestBuilder;
    private final DealRequestManager requestManager;
    /**
     * The request last handed to the request manager, or null when none is outstanding;
     * onQueryChanged cancels it before starting another.
     */
    private ApiRequest pendingRequest;


    public DealSearchHotModuleViewModel() {
        DealsServices component = DealsServices.getInstance();
        requestBuilder = component.getRequestBuilder();
        requestManager = component.getRequestManager();
    }

    @Override
    public void onQueryChanged(String text) {
        if (pendingRequest != null && !pendingRequest.isCanceled()) pendingRequest.cancel();
        moduleData.set(new ArrayList<>());
        // Hot searches are only loaded while the query is empty
        if (!TextUtils.isEmpty(text)) return;
        pendingRequest = requestBuilder.hotSearchRequest(new ApiRequest.ResultListener<List<String>>() {
            @Override
            public void onResponse(ApiResult<List<String>> response) {
                pendingRequest = null;
                List<String> filteredList = ListTransforms.filter(response.getData(), new ListTransforms.ModelFilter<String>() {
                    @Override
                    public boolean matches(String item) {
                        return !TextUtils.isEmpty(item);
                    }
                });
                // Blank keywords are dropped, and a null result from the filter is replaced by an
                // empty list, so moduleData never receives null here.
                List<String> titleList = (filteredList == null) ? new ArrayList<>() : filteredList;
                moduleData.set(titleList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the list stays as the empty list set before the request, so no hot
                // keywords are shown.
                pendingRequest = null;
            }
        });
        requestManager.add(pendingRequest);
    }

}
