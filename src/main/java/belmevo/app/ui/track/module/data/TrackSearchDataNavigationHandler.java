package belmevo.app.ui.track.module.data;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * Opens the tracking result screen for a selected track number, leaving the search screen in the
 * back stack.
 */
public class TrackSearchDataNavigationHandler extends NavigationHandler {

    public TrackSearchDataNavigationHandler(AppCompatActivity context, Fragment fragment, SingleUIEvent<NavigationEvent2> navigationEvent) {
        super(context, fragment, navigationEvent);
    }

    @Override
    protected boolean onNavigate(AppCompatActivity compatActivity, NavigationEvent2 navigationEvent) {
        switch (navigationEvent.eventId) {
            case TrackSearchDataNavigationHandler.EVENT_ID_PRESENT_RESULT:
                Intent intent = new Intent(compatActivity, TrackResultActivity.class);
                // The argument must be a String track number, or the cast throws.
                String trackNo = (String)navigationEvent.argument;
                intent.putExtra("trackNo", trackNo);
                compatActivity.startActivity(intent);
                return true;
        }
        return false;
    }

    /**
     * Shared with TrackSearchCategoryNavigationHandler, where the same id opens a text search
     * instead.
     */
    public static final int EVENT_ID_PRESENT_RESULT = 20001;
}
