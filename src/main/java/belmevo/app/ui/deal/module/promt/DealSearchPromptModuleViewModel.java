/*
 * Fetches search prompts for the current non-empty query and publishes them through moduleData.
 * Each prompt is wrapped in a pair with this view model so its row can post click events. Every
 * query change cancels the request still in flight and clears the list first; an empty query stops
 * there, the case in which the hot module loads instead. pendingRequest is shared between
 * onQueryChanged and both callbacks, which reset it to null when the request ends.
 */
package belmevo.app.ui.deal.module.promt;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import app.deal.request.DealRequestBuilder;
import app.deal.request.DealRequestManager;
import app.track.model.PageTitle;
import lib.app.ui.deal.support.service.DealsServices;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.api.ApiResult;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;

public class DealSearchPromptModuleViewModel extends ModuleViewModel<List<Pair<DealSearchPromptModuleViewModel, PageTitle>>>
        implements SearchQueryListener {
    private final DealRequestBuilder requestBuilder;
    private final DealRequestManager requestManager;
    private ApiRequest pendingRequest;

    public DealSearchPromptModuleViewModel() {
        DealsServices component = DealsServices.getInstance();
        requestBuilder = component.getRequestBuilder();
        requestManager = component.getRequestManager();
    }

    @Override
    public void onQueryChanged(String text) {
        if (pendingRequest != null && !pendingRequest.isCanceled()) pendingRequest.cancel();
        moduleData.set(new ArrayList<>());
        if (TextUtils.isEmpty(text)) return;
        pendingRequest = requestBuilder.searchPromptRequest(text, new ApiRequest.ResultListener<List<PageTitle>>() {
            @Override
            public void onResponse(ApiResult<List<PageTitle>> response) {
                pendingRequest = null;
                // Only a response code of 0 replaces the list; any other code, like an error,
                // leaves the empty list set above.
                if (response.getCode() == 0) {
                    List<PageTitle> promptList = response.getData();
                    List<Pair<DealSearchPromptModuleViewModel, PageTitle>> pairList = new ArrayList<>();
                    for (PageTitle p : promptList) {
                        // Pairing each prompt with this view model gives
                        // DealSearchPromptItemProvider the object to post navigation events on.
                        pairList.add(Pair.create(DealSearchPromptModuleViewModel.this, p));
                    }
                    moduleData.set(pairList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pendingRequest = null;
            }
        });
        requestManager.add(pendingRequest);
    }
}
