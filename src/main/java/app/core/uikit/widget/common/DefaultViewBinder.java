/*
 * Picks the path by model type at each bind, so one binder serves pair-array rows and single-model
 * layouts alike.
 */
package app.core.uikit.widget.common;

import androidx.databinding.ViewDataBinding;

import app.core.uikit.binder.BinderPool;
import app.core.uikit.binder.ViewBinder;
import app.databinding.BR;
import belmevo.app.fundamental.Tools.tuple.Pair;

/**
 * Sets a (variable id, value) array on the binding, or any other model as variable "model".
 */
public class DefaultViewBinder extends ViewBinder<Object, ViewDataBinding> {
    @Override
    protected void bind(BinderPool pool, Object model, ViewDataBinding binding) {
        if (model instanceof Pair[]) {
            for (Pair pair : (Pair[]) model) {
                // Each pair's first must be an Integer variable id, or the cast throws
                // ClassCastException; setVariable's boolean result is ignored.
                binding.setVariable((Integer) pair.first, pair.second);
            }
        } else {
            // A null model is not a Pair[], so it lands here and sets model to null.
            binding.setVariable(BR.model, model);
        }
    }
}
