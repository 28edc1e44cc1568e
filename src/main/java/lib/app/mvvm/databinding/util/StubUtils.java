/*
 * Gives callers one static entry point to inflate a view stub with a chosen layout, delegating to
 * StubBindings.
 */
package lib.app.mvvm.databinding.util;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import core.app.kit.databinding.stub.StubBindings;

public class StubUtils {
    /** Inflates the stub with the layout once; later calls return the same binding. */
    public static ViewDataBinding inflate(ViewStubProxy stub, int layout) {
        return StubBindings.inflate(stub, layout);
    }
}
