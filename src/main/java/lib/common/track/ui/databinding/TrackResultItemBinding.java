/*
 * Binds a result list item made of two includes inside the root: the loading item layout fills
 * slot 1 and the normal item layout slot 2.
 */
package lib.common.track.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.PlainBinding;

public class TrackResultItemBinding extends PlainBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);

    static {
        INCLUDES.setIncludes(0, new String[]{"page_track_result_loading_item", "page_track_result_normal_item"}, new int[]{1, 2}, new int[]{belmevo.app.R.layout.page_track_result_loading_item, belmevo.app.R.layout.page_track_result_normal_item});
    }

    public final TrackResultHeaderBinding header;
    public final base.lib.track.ui.databinding.TrackResultItemBinding detail;

    public TrackResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, INCLUDES));
        this.header = (TrackResultHeaderBinding) bound[1];
        // Fully qualified because that binding shares this class's simple name.
        this.detail = (base.lib.track.ui.databinding.TrackResultItemBinding) bound[2];
    }
}
