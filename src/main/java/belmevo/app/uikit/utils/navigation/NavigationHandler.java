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
    protected final NavigationContext context;

    public NavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        this(activity, null, event);
    }

    public NavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
        context = new NavigationContext(activity, fragment);
        LifecycleOwner owner = fragment != null ? fragment : activity;
        event.observe(owner, this::dispatch);
    }

    protected void dispatch(NavigationEvent2 e) {
        AppCompatActivity a = context.activity;
        if (interceptNavigation(a, e) || handle(context, e) || handle(a, e)
                || handleEvent(context, e) || handleEvent(a, e) || onNavigate(a, e)
                || canHandleEvent(a, e) || handleNavigation(context, e) || handleNavigation(a, e)) {
            return;
        }
        switch (e.code) {
            case 1:
                a.finish();
                break;
            case 2:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(e.data))));
                break;
        }
    }

    protected boolean interceptNavigation(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean handle(NavigationContext navigator, NavigationEvent2 event) {
        return false;
    }

    protected boolean handle(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean handleEvent(NavigationContext navigator, NavigationEvent2 event) {
        return false;
    }

    protected boolean handleEvent(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean onNavigate(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean canHandleEvent(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }

    protected boolean handleNavigation(NavigationContext navigator, NavigationEvent2 event) {
        return false;
    }

    protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 event) {
        return false;
    }
}
