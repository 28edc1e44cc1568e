/*
 * Handles navigation code 20001 from a title row's "view all" tap by opening the full search
 * result screen, passing on the keyword and the result type.
 */
package belmevo.app.ui.deal.module.data;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import app.deals.ui.navigation.DealNavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * 处理跳转事件
 */
public class DealSearchDataNavigator extends DealNavigationHandler {

    public DealSearchDataNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> event) {
        super(activity, fragment, event);
    }

    @Override
    protected boolean canHandleEvent(AppCompatActivity activity, NavigationRequest evt) {
        // The payload is the map built by DealSearchTitleItemBinder. Its "type" entry must be
        // present, because it is unboxed to int.
        if (evt.code == 20001) {
            Map<String, Object> payload = (Map<String, Object>) evt.payload;
            Intent intent = new Intent(activity, DealSearchResultActivity.class);
            intent.putExtra("text", (String) payload.get("text"));
            intent.putExtra("type", (int) payload.get("type"));
            activity.startActivity(intent);
            return true;
        }

        // Only code 20001 is handled here; every other code returns false.
        return false;
    }
}
