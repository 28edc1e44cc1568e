/*
 * Wraps a code and optional data in a NavigationRequest and emits it on this stream, which a
 * NavigationHandler observes. All the named methods are aliases of navigate, so their names add no
 * behaviour of their own: finish ends the screen only when its code is 1, and open opens a URL
 * only when its code is 2.
 */
package belmevo.app.uikit.utils.navigation;

import android.os.Bundle;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/** The view model's navigation stream. */
public class NavigationEvent extends SingleUIEvent<NavigationRequest> {

    public void navigate(int code) {
        set(new NavigationRequest(code));
    }

    public void navigate(int code, Object data) {
        set(new NavigationRequest(code, data));
    }

    public void navigate(NavigationRequest event) {
        set(event);
    }

    public void navigateWith(int code, Object data) {
        navigate(code, data);
    }

    public void navigateWithData(int code, Object data) {
        navigate(code, data);
    }

    public void post(int code, Object data) {
        // Goes through the inherited post(NavigationRequest) rather than set, unlike every other
        // method here.
        post(new NavigationRequest(code, data));
    }

    public void finish(int code) {
        navigate(code);
    }

    public void open(int code, String url) {
        navigate(code, url);
    }

    public void startForResult(int code) {
        navigate(code);
    }

    public void startForResultWithBundle(int code, Bundle bundle) {
        navigate(code, bundle);
    }
}
