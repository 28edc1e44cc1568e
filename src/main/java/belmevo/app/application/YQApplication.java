/*
 * Sets up the process at start: AppContext first, then the static AppComponent, then the default
 * night mode read from the settings of modules.app.main.ui.core.AppComponent. getAppComponent
 * returns null until onCreate has run.
 */
package belmevo.app.application;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import belmevo.app.application.dagger.AppComponent;
import lib.core.foundation.context.AppContext;

public class YQApplication extends Application {
    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        appComponent = new AppComponent(this);
        AppCompatDelegate.setDefaultNightMode(modules.app.main.ui.core.AppComponent.getInstance().getSettings().getNightMode());
    }
}
