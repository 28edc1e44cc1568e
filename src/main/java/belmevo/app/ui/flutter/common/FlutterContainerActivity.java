/*
 * Hosts a Flutter screen in its own activity, drawn on a transparent surface, with the initial
 * route taken from the launching intent's data URI. Before the Flutter UI is created, onCreate
 * copies the app's chosen night mode into the activity's resource configuration, starts Flutter
 * initialization and runs the shared activity setup. The status bar color is applied only after
 * super.onCreate has set up the window. When the engine is configured, the bridge plugin is
 * attached so Dart code can reach the registered module tasks.
 */
package belmevo.app.ui.flutter.common;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.view.FlutterMain;

import lib.core.foundation.context.AppContext;
import lib.core.theme.R;
import lib.core.ui.display.mode.NightModeManager;

import belmevo.app.fundamental.Tools.ActivityMarker;
import belmevo.app.ui.flutter.common.bridge.FlutterBridgePlugin;
import belmevo.app.uikit.utils.ActivityUtils;
import belmevo.app.uikit.utils.DimensionUtils;

public class FlutterContainerActivity extends FlutterActivity implements ActivityMarker {
    /**
     * Maps the AppCompat night mode from NightModeManager onto the resource configuration's
     * uiMode. For follow-system it copies the application context's uiMode, and any other mode
     * leaves uiMode as it is.
     */
    private void applyNightMode() {
        int mode = NightModeManager.getInstance().getNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            getResources().getConfiguration().uiMode = Configuration.UI_MODE_NIGHT_YES;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
            getResources().getConfiguration().uiMode = Configuration.UI_MODE_NIGHT_NO;
        } else if (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            getResources().getConfiguration().uiMode = getApplicationContext().getResources().getConfiguration().uiMode;
        }
    }

    private void applyStatusBarColor() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray arrays = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
            // Uses the theme's colorPrimaryDark when it is set, and otherwise falls back to the
            // library's color_primary_dark resource.
            int color = arrays.getColor(0, DimensionUtils.getColor(getContext(), R.color.color_primary_dark));
            getWindow().setStatusBarColor(color);
            // The TypedArray is recycled once the color has been read.
            arrays.recycle();
        }
    }

    @Override
    public TransparencyMode getTransparencyMode() {
        return TransparencyMode.transparent;
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.surface;
    }

    @Override
    public String getInitialRoute() {
        // The whole data URI string becomes the Flutter route, so this activity must be launched
        // with intent data; without it, getData returns null.
        return getIntent().getData().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Night mode is applied before super.onCreate so the Flutter views are built with the
        // adjusted configuration.
        applyNightMode();
        FlutterMain.startInitialization(AppContext.get());
        ActivityUtils.setUp(this);
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The plugin is attached after the default configuration so messages from Dart reach the
        // registered tasks.
        FlutterBridgePlugin.register(flutterEngine);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplied on each configuration change so the app's own night mode setting is written
        // back before the superclass handles the change.
        applyNightMode();
        super.onConfigurationChanged(newConfig);
    }
}
