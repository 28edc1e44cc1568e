/*
 * Inflates a stub at most once and returns its binding, so a repeated call returns the existing
 * binding.
 */
package shared.app.ui.databinding.stub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ViewStubs {
    public static ViewDataBinding inflate(ViewStubProxy stub) {
        // A ViewStub leaves the hierarchy once inflated and cannot inflate a second time.
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
        return stub.getBinding();
    }
}
