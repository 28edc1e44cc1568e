/*
 * Search result row that wraps an info row: the view tagged binding_20 becomes the root of a
 * nested TrackInfoBinding, and that binding searches its tags only inside it.
 */
package shared.app.track.ui.databinding;

import android.view.View;

import shared.app.uikit.databinding.TagBinding;

public class TrackSearchResultTrackNoBinding extends TagBinding {
    public final TrackInfoBinding trackInfo;

    public TrackSearchResultTrackNoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        trackInfo = new TrackInfoBinding(bindingComponent, view(20));
    }
}
