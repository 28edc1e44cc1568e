/*
 * Turns the hot-keyword click event into navigation: it opens the search result page with the
 * keyword and closes the current screen.
 */
package belmevo.app.ui.deal.module.hot;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.core.feature.deal.R;
import app.deals.ui.navigation.DealNavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class DealSearchHotNavigationHandler extends DealNavigationHandler {
    DealSearchHotNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> queue) {
        super(activity, fragment, queue);
    }

    @Override
    protected boolean canHandleEvent(AppCompatActivity activity, NavigationRequest event) {
        // Only event id 20001 is handled here; every other id returns false.
        switch (event.id) {
            // Hot keyword clicked: open the search result page
            case 20001:
                Intent intent = new Intent(activity, DealSearchResultActivity.class);
                // The keyword travels in the "text" extra; event.data must be a String or this
                // cast throws ClassCastException.
                intent.putExtra("text", (String) event.data);
                activity.startActivity(intent);
                activity.finish();
                // The fade transition is applied right after startActivity and finish, where
                // Android expects overridePendingTransition to be called.
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;
        }
        return false;
    }
}
