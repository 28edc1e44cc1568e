package core.app.kit.databinding.stub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class StubBindings {
    /** Inflates the stub with the layout once; later calls return the same binding. */
    public static ViewDataBinding inflate(ViewStubProxy stub, int layoutRes) {
        if (!stub.isInflated()) {
            stub.getViewStub().setLayoutResource(layoutRes);
            stub.getViewStub().inflate();
        }
        return stub.getBinding();
    }
}
