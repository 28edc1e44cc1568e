/*
 * Adds nothing to BannerEntranceBinding; the constructor forwards the component and the root.
 */
package app.parcels.track.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.codes.databinding.BannerEntranceBinding;

public class ItemTrackResultBannerEntranceBinding extends BannerEntranceBinding {
    public ItemTrackResultBannerEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
