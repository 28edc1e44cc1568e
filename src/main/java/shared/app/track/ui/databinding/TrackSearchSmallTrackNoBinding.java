/*
 * A TrackInfoBinding under its own type; it adds no behavior.
 */
package shared.app.track.ui.databinding;

import android.view.View;

public class TrackSearchSmallTrackNoBinding extends TrackInfoBinding {
    public TrackSearchSmallTrackNoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
