/*
 * Binds the empty list hint on the tracking home page, choosing the text from a flag carried as a
 * string.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import modules.app.ui.binding.BindingScope;
import modules.app.ui.binding.ViewBinder;
import shared.app.uikit.BindingIds;
import shared.app.uikit.databinding.TagBinding;

/**
 * 空列表提示, data.second 为 "true" 时是归档列表
 */
public class TrackEmptyBinder extends ViewBinder<Pair<TrackMainViewModel, String>, TagBinding> {
    @Override
    protected void onBind(BindingScope scope, Pair<TrackMainViewModel, String> data, TagBinding binding) {
        // The flag is parsed ignoring case, so only "true" gives the archive text. Null or any
        // other string gives the active list text.
        binding.setVariable(BindingIds.text, Boolean.parseBoolean(data.second)
                ? "No archived numbers" : "No tracking numbers yet. Search to add one.");
    }
}
