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
        Object[] views = map(root, 3);
        toolbarStub = new ViewStubProxy((ViewStub) views[1]);
        toolbarStub.setContainingBinding(this);
        contentStub = new ViewStubProxy((ViewStub) views[2]);
        contentStub.setContainingBinding(this);
    }

    public static WebContainerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.web_container, null, false);
    }
}
