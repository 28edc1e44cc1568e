package belmevo.app.uikit.utils.navigation;

import android.os.Bundle;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/** The view model's navigation stream. */
public class NavigationEvent extends SingleUIEvent<NavigationEvent2> {

    public void navigate(int code) {
        set(new NavigationEvent2(code));
    }

    public void navigate(int code, Object data) {
        set(new NavigationEvent2(code, data));
    }

    public void navigate(NavigationEvent2 event) {
        set(event);
    }

    public void navigateWith(int code, Object data) {
        navigate(code, data);
    }

    public void navigateWithData(int code, Object data) {
        navigate(code, data);
    }

    public void post(int code, Object data) {
        post(new NavigationEvent2(code, data));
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
