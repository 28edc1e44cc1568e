package belmevo.app.application.dagger;

import android.app.Application;

import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import belmevo.app.ui.splash.SplashImageModel;
import lib.app.modules.common.prefs.AppPreferences;

/** The app's object graph, written by hand: one instance of each service. */
public class AppComponent {
    private final AppPreferences appPreferences;
    private final SplashImageModel splashImageModel = new SplashImageModel();

    public AppComponent(Application app) {
        appPreferences = new AppPreferences(app);
    }

    public MessageCenter messageCenter() {
        return MessageCenter.getInstance();
    }

    public AppPreferences appPreferences() {
        return appPreferences;
    }

    public SplashImageModel splashImageModel() {
        return splashImageModel;
    }
}
