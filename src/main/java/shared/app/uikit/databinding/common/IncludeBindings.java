package shared.app.uikit.databinding.common;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import shared.app.uikit.databinding.RecyclerListBinding;
import shared.app.ui.databinding.stub.ViewStubs;

public final class IncludeBindings {
    public static RecyclerListBinding getListBinding(RecyclerListBinding include) {
        return include;
    }

    public static ViewDataBinding inflateStub(ViewStubProxy stub, int layoutId) {
        if (!stub.isInflated()) {
            stub.getViewStub().setLayoutResource(layoutId);
        }
        return ViewStubs.inflate(stub);
    }
}
