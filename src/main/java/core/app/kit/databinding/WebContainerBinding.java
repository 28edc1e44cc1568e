/*
 * Binding for the web_container layout. It holds two view stubs, one for a toolbar and one for
 * content, which are inflated later. Each stub proxy is told its containing binding so that a
 * stub's own binding is tied to this one once inflated.
 */
package core.app.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import belmevo.app.R;
import core.app.user.ui.databinding.PlainBinding;

public class WebContainerBinding extends PlainBinding {
    public final ViewStubProxy toolbarStub;
    public final ViewStubProxy contentStub;

    public WebContainerBinding(View root) {
        super(root);
        toolbarStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.toolbarStub));
        toolbarStub.setContainingBinding(this);
        contentStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.contentStub));
        contentStub.setContainingBinding(this);
    }

    public static WebContainerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the binding comes from the registered
        // mapper, which UserDataBinderMapper resolves to WebContainerBinding.
        return DataBindingUtil.inflate(inflater, R.layout.web_container, null, false);
    }
}
