/*
 * A NavigationHandler subclass that adds nothing: its two constructors pass the activity, the
 * optional fragment and the request event straight to the superclass.
 */
package belmevo.app.uikit.utils.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;

public class BaseNavigator extends NavigationHandler {

    public BaseNavigator(AppCompatActivity activity, SingleUIEvent<NavigationRequest> event) {
        super(activity, event);
    }

    public BaseNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> event) {
        super(activity, fragment, event);
    }
}
