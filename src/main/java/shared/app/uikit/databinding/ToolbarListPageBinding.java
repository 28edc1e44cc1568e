package shared.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import app.deals.codes.databinding.PlainBinding;

public class ToolbarListPageBinding extends PlainBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);

    static {
        INCLUDES.setIncludes(0, new String[]{"view_recycler_list"}, new int[]{2}, new int[]{belmevo.app.R.layout.view_recycler_list});
    }

    public final ViewStubProxy toolbarStub;
    public final RecyclerListBinding listLayout;

    public ToolbarListPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, INCLUDES));
        this.toolbarStub = new ViewStubProxy((ViewStub) bound[1]);
        this.listLayout = (RecyclerListBinding) bound[2];
        toolbarStub.setContainingBinding(this);
    }

    public static ToolbarListPageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, belmevo.app.R.layout.page_toolbar_list, null, false);
    }
}
