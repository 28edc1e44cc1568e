package lib.app.mvvm.databinding.util;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class StubUtils {
    /** Inflates the stub with the layout once; later calls return the same binding. */
    public static ViewDataBinding inflate(ViewStubProxy stub, int layout) {
        if (!stub.isInflated()) {
            stub.getViewStub().setLayoutResource(layout);
            stub.getViewStub().inflate();
        }
        return stub.getBinding();
    }
}
