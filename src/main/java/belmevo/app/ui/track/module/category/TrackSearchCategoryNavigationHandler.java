/*
 * Handles the present-result event posted by the chips. It opens the search result activity with
 * the tapped text under the "text" extra, finishes the current activity and plays a fade
 * transition. Any other event id returns false, meaning this handler did not consume it.
 */
package belmevo.app.ui.track.module.category;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import main.app.feature.track.AnimIds;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.module.data.TrackSearchDataNavigationHandler;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class TrackSearchCategoryNavigationHandler extends NavigationHandler {

    public TrackSearchCategoryNavigationHandler(AppCompatActivity context, Fragment fragment, SingleUIEvent<NavigationRequest> navigationEvent) {
        super(context, fragment, navigationEvent);
    }

    @Override
    protected boolean onNavigate(AppCompatActivity compatActivity, NavigationRequest navigationEvent) {
        switch (navigationEvent.eventId) {
            case TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT: {
                Intent intent = new Intent(compatActivity, YQSearchResultActivity.class);
                // The chip posts its display text as the argument, so this cast holds for events
                // from TrackSearchCategoryGroupView.
                String searchText = (String) navigationEvent.argument;
                intent.putExtra("text", searchText);
                compatActivity.startActivity(intent);
                compatActivity.finish();
                // Called right after startActivity and finish so the fade replaces the default
                // animation for this switch of screens.
                compatActivity.overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out);
                return true;
            }
            default:
                return false;
        }
    }
}
