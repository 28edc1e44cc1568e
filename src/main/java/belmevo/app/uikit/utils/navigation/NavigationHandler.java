/*
 * Routes requests from a navigation stream to an activity. The constructor starts observing, and
 * each emitted request runs through dispatch. The hooks and the built-in codes all act on the one
 * NavigationContext built in the constructor, and subclasses change behaviour by overriding any
 * hook.
 */
package belmevo.app.uikit.utils.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Observes a navigation stream on the host's lifecycle and hands each event to the hooks
 * subclasses override (each returns true when it handled the event); events nobody handles get
 * the built-ins: 1 finishes the activity, 2 opens the URL in the data.
 */
public class NavigationHandler {
    /**
     * Built once from the activity and the optional fragment; dispatch reads its activity for the
     * hooks that take one and for the built-in codes.
     */
    protected final NavigationContext context;

    public NavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationRequest> event) {
        this(activity, null, event);
    }

    public NavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> event) {
        context = new NavigationContext(activity, fragment);
        // Observing on the fragment, when there is one, ties the observation to the fragment's
        // lifecycle rather than the activity's.
        LifecycleOwner owner = fragment != null ? fragment : activity;
        event.observe(owner, this::dispatch);
    }

    protected void dispatch(NavigationRequest e) {
        AppCompatActivity a = context.activity;
        // The hooks run in this order and the chain stops at the first that returns true, so an
        // earlier hook can hide a request from every later hook and from the built-ins.
        if (interceptNavigation(a, e) || handle(context, e) || handle(a, e)
                || handleEvent(context, e) || handleEvent(a, e) || onNavigate(a, e)
                || canHandleEvent(a, e) || handleNavigation(context, e) || handleNavigation(a, e)) {
            return;
        }
        // Codes other than 1 and 2 that no hook handled are dropped silently.
        switch (e.code) {
            case 1:
                a.finish();
                break;
            case 2:
                // The data becomes text through String.valueOf, so a Uri or any object whose
                // toString gives the address also works; null data becomes the text "null".
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(e.data))));
                break;
        }
    }

    protected boolean interceptNavigation(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }

    protected boolean handle(NavigationContext navigator, NavigationRequest event) {
        return false;
    }

    protected boolean handle(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }

    protected boolean handleEvent(NavigationContext navigator, NavigationRequest event) {
        return false;
    }

    protected boolean handleEvent(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }

    protected boolean onNavigate(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }

    protected boolean canHandleEvent(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }

    protected boolean handleNavigation(NavigationContext navigator, NavigationRequest event) {
        return false;
    }

    protected boolean handleNavigation(AppCompatActivity activity, NavigationRequest event) {
        return false;
    }
}
