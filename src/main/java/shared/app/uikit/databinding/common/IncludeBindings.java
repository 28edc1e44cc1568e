/*
 * Static helpers for included and stubbed bindings: getListBinding returns its argument, and
 * inflateStub passes the stub and layout id on to StubBindings.
 */
package shared.app.uikit.databinding.common;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import core.app.kit.databinding.stub.StubBindings;
import shared.app.uikit.databinding.RecyclerListBinding;

public final class IncludeBindings {
    public static RecyclerListBinding getListBinding(RecyclerListBinding include) {
        return include;
    }

    public static ViewDataBinding inflateStub(ViewStubProxy stub, int layoutId) {
        return StubBindings.inflate(stub, layoutId);
    }
}
