/*
 * Receives the result of the banner image preload from Glide and hands a ready drawable to the
 * banner binding, which then shows it.
 */
package belmevo.app.ui.track.page.trackresult.items;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.deals.codes.databinding.BannerEntranceBinding;

class BannerImageListener implements RequestListener<Drawable> {
    final BannerEntranceBinding binding;

    BannerImageListener(BannerItemBinder binder, BannerEntranceBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        binding.setImage(resource);
        // Returning true marks the resource as consumed, so Glide does not also pass it on to the
        // preload target.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's own handling.
        return false;
    }
}
