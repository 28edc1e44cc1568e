/*
 * Takes three mapped views and keeps slots 1 and 2 as the app bar and content containers; slot 0
 * is not used here.
 */
package modules.app.kit.view;

import android.view.View;
import android.view.ViewGroup;

import core.app.user.ui.databinding.PlainBinding;

/** A page of an app bar container above a content container. */
public class CommonPageBinding extends PlainBinding {
    public final ViewGroup appbarContainer;
    public final ViewGroup contentContainer;

    public CommonPageBinding(View root) {
        super(root);
        Object[] views = map(root, 3);
        appbarContainer = (ViewGroup) views[1];
        contentContainer = (ViewGroup) views[2];
    }
}
