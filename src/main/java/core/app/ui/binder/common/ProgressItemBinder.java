/*
 * Item binder for progress rows. It is typed to Object data and any ViewDataBinding, so it accepts
 * whatever marker object the list holds.
 */
package core.app.ui.binder.common;

import androidx.databinding.ViewDataBinding;

import shared.app.uikit.binder.BindingViewHolder;
import shared.app.uikit.binder.ItemBinder;

/**
 * The progress row has nothing to bind.
 */
public class ProgressItemBinder extends ItemBinder<Object, ViewDataBinding> {
    @Override
    protected void bind(BindingViewHolder holder, Object data, ViewDataBinding binding) {
    }
}
