/*
 * Main screen navigator that adds nothing to BaseNavigator. It passes the activity and the model's
 * navigation event straight to the base constructor.
 */
package belmevo.app.ui.main.home;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.BaseNavigator;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class MainNavigator extends BaseNavigator {
    
    public MainNavigator(AppCompatActivity activity, SingleUIEvent<NavigationRequest> navigationEvent) {
        super(activity, navigationEvent);
    }
}
