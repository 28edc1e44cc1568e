/*
 * Binding for the promotion prompt shown over track results, built on FloatingEntranceBinding,
 * which supplies all its views and setters unchanged.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import shared.app.modules.track.databinding.FloatingEntranceBinding;

public class ViewTrackResultDealsPromotionPromptBinding extends FloatingEntranceBinding {
    public ViewTrackResultDealsPromotionPromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
