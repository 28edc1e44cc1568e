package belmevo.app.uikit.utils.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;

public class BaseNavigationHandler extends NavigationHandler {

    public BaseNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        super(activity, event);
    }

    public BaseNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
        super(activity, fragment, event);
    }
}
