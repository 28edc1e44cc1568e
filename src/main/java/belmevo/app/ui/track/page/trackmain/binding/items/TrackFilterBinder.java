/*
 * Binds the filter bar on the tracking home page from the filter spec stored as JSON in the pair's
 * second value. The label shows the name of the filter type. A click on the bar opens the filter
 * choice for a result, and the action text clears the filter through the shared home filter.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import com.google.gson.Gson;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import modules.app.main.core.model.filter.FilterSpec;
import modules.app.main.core.services.ServiceLocator;
import modules.app.ui.binding.BindingScope;
import modules.app.ui.binding.ViewBinder;
import shared.app.uikit.BindingIds;
import shared.app.uikit.databinding.TagBinding;

/**
 * 过滤条:当前过滤条件, 点击重新选择(20008), "清除"去掉过滤
 */
public class TrackFilterBinder extends ViewBinder<Pair<TrackMainViewModel, String>, TagBinding> {
    /**
     * The array index is the filter type, so the order must stay in step with the type values.
     */
    public static final String[] NAMES = {"All", "Unread", "Unread in 1 day", "Unread in 3 days", "Advanced filter"};

    @Override
    protected void onBind(BindingScope scope, final Pair<TrackMainViewModel, String> data, TagBinding binding) {
        FilterSpec spec = new Gson().fromJson(data.second, FilterSpec.class);
        // A spec without a type counts as type 0, "All".
        int type = spec.getType() == null ? 0 : spec.getType();
        // A type past the end of the names falls back to "All". For example, type 4 shows "Filter:
        // Advanced filter" and type 7 shows "Filter: All".
        binding.setVariable(BindingIds.text, "Filter: " + (type < NAMES.length ? NAMES[type] : NAMES[0]));
        binding.setVariable(BindingIds.actionText, "Clear");
        binding.getRoot().setOnClickListener(v -> data.first.navigator.startForResult(20008));
        // Passing null as the filter JSON is how the filter is removed.
        binding.<android.view.View>view(BindingIds.actionText).setOnClickListener(v ->
                ServiceLocator.getInstance().getTrackMainFilter().applyFilterJson(null));
    }
}
