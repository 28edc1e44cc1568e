/*
 * A view model observes the lifecycle it is bound to and carries one-shot events for navigation,
 * toasts and page messages. MVVMActivity calls handleIntent first, then bindLifecycle, and shows
 * each toastEvent text. Returning false from any step of the argument chain refuses the intent.
 */
package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

/**
 * Base view model. The arguments hook has four names, chained in this order, so overriding any
 * one of them (with a super call) takes part: handleIntent, readArguments, parseArguments, init.
 */
public class MVVMViewModel implements DefaultLifecycleObserver {

    /** One navigation stream, under the three names callers use. */
    public final NavigationEvent navigationEvent = new NavigationEvent();
    /**
     * Same object as navigationEvent, so all three names share one event stream.
     */
    public final NavigationEvent navigator = navigationEvent;
    public final NavigationEvent navigation = navigationEvent;
    public final SingleUIEvent<String> toastEvent = new SingleUIEvent<>();
    public final ViewEvents viewEvents = new ViewEvents();

    private LifecycleOwner owner;

    public boolean handleIntent(Bundle args, Intent intent) {
        return readArguments(args, intent);
    }

    public boolean readArguments(Bundle args, Intent intent) {
        return parseArguments(args, intent);
    }

    public boolean parseArguments(Bundle args, Intent intent) {
        return init(args, intent);
    }

    /**
     * By default every intent is accepted.
     */
    public boolean init(Bundle args, Intent intent) {
        return true;
    }

    public void bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
        // Registering this object makes the DefaultLifecycleObserver callbacks fire for the
        // owner's lifecycle.
        owner.getLifecycle().addObserver(this);
    }

    public Lifecycle getLifecycle() {
        // Throws NullPointerException if bindLifecycle has not been called yet.
        return owner.getLifecycle();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Page events: an action finished, or a message to show. */
    public static class ViewEvents {
        public final SingleUIEvent<String> message = new SingleUIEvent<>();

        /**
         * Does nothing unless a subclass overrides it.
         */
        public void actionFinished() {
        }

        public void showMessage(String text) {
            message.set(text);
        }
    }
}
