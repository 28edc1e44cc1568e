/*
 * Handles navigation from the history rows. Code 20001 opens the search results for the tapped
 * query and then closes the current screen with a fade. It uses the deal result screen when called
 * from the deal search input screen and the generic result screen otherwise. Code 20002 opens a
 * confirmation action sheet for clearing the history and waits for its result.
 */
package belmevo.app.ui.deal.module.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import core.app.locale.strings.DialogStrings;
import core.app.locale.strings.SearchStrings;

import core.app.module.deal.AnimRes;
import app.deals.ui.navigation.DealNavigationHandler;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.deal.page.searchinput.DealSearchInputActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.actionsheet.YQActionSheetDialogViewModel;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * 跳转
 */
public class DealSearchHistoryNavigator extends DealNavigationHandler {

    public DealSearchHistoryNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> event) {
        super(activity, fragment, event);
    }

    @Override
    protected boolean canHandleEvent(AppCompatActivity activity, NavigationRequest event) {
        int code = event.code;

        if (code == 20001) {
            Intent intent;
            if (activity instanceof DealSearchInputActivity) {
                intent = new Intent(activity, DealSearchResultActivity.class);
            } else {
                intent = new Intent(activity, YQSearchResultActivity.class);
            }
            // The payload is the query string itself, not a map.
            intent.putExtra("text", (String) event.payload);
            activity.startActivity(intent);
            activity.finish();
            // overridePendingTransition takes effect only when it follows startActivity or finish,
            // so here it sets the fade for this change of screens.
            activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
            return true;
        } else if (code == 20002) {
            Bundle dialogArgs = YQActionSheetDialogViewModel.createArguments(DialogStrings.CLEAR_SEARCH_HISTORY.getText(),
                    SearchStrings.HINT.getText(), DialogStrings.CANCEL.getText(), DialogStrings.CONFIRM.getText(), true);
            // The event code 20002 becomes the request code, which
            // DealSearchHistoryModuleViewModel.onActivityResult checks.
            context.startForResult(YQFragmentActivity.class, dialogArgs, code);
            return true;
        }

        // Every other code is left unhandled here.
        return false;
    }
}
