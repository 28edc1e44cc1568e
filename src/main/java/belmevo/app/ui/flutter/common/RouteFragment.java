/*
 * Fragment form of the Flutter container. The route travels in fragment arguments set by
 * newInstance, rendering uses a texture, and the bridge plugin is attached to the fragment's
 * engine. The instance is retained across configuration changes, and Flutter initialization is
 * started each time the view is created.
 */
package belmevo.app.ui.flutter.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.view.FlutterMain;

import lib.core.foundation.context.AppContext;

import belmevo.app.ui.flutter.common.bridge.FlutterBridgePlugin;

public class RouteFragment extends FlutterFragment {
    /**
     * Use this factory rather than the constructor: getInitialRoute reads back the "INITIAL_ROUTE"
     * argument stored here and returns null when there are no arguments.
     */
    public static RouteFragment newInstance(String route) {
        RouteFragment engineFragment = new RouteFragment();
        Bundle args = new Bundle();
        args.putString("INITIAL_ROUTE", route);
        engineFragment.setArguments(args);
        return engineFragment;
    }

    @Override
    public String getInitialRoute() {
        return getArguments() != null ? getArguments().getString("INITIAL_ROUTE") : null;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        FlutterBridgePlugin.register(flutterEngine);
    }

    @Override
    public RenderMode getRenderMode() {
        return RenderMode.texture;
    }

    @Override
    public void onDestroyView() {
        // Any exception thrown by the Flutter teardown is swallowed, so destroying the view cannot
        // crash the host.
        try {
            super.onDestroyView();
        } catch (Exception e) {
            // Exceptions while tearing down the view are ignored.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps this fragment object, and its arguments, across activity
        // recreation.
        setRetainInstance(true);
        FlutterMain.startInitialization(AppContext.get());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
