/*
 * Fills a ViewStubProxy with a chosen layout and inflates it through ViewStubs.
 */
package core.app.kit.databinding.stub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import shared.app.ui.databinding.stub.ViewStubs;

public final class StubBindings {
    /** Inflates the stub with the layout once; later calls return the same binding. */
    public static ViewDataBinding inflate(ViewStubProxy stub, int layoutRes) {
        // A stub's layout can only be set before inflation, so on later calls layoutRes is
        // ignored.
        if (!stub.isInflated()) {
            stub.getViewStub().setLayoutResource(layoutRes);
        }
        return ViewStubs.inflate(stub);
    }
}
