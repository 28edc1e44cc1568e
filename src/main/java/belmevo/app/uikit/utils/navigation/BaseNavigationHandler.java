/*
 * A NavigationHandler with the same two constructors, plus navigator, an alias of the inherited
 * context.
 */
package belmevo.app.uikit.utils.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;

public class BaseNavigationHandler extends NavigationHandler {
    /** The navigation context under the name the result page's handler uses. */
    protected final NavigationContext navigator = context;


    public BaseNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> event) {
        super(activity, event);
    }

    public BaseNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> event) {
        super(activity, fragment, event);
    }
}
