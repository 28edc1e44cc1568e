package belmevo.app.application;

import android.app.Application;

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
    }
}
