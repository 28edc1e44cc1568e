/*
 * Sets an ImageView's content: a given drawable is shown directly, and otherwise the URL is loaded
 * with Glide using the placeholder, the error image and an optional size.
 */
package app.main.ui.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Shows a drawable, or else loads the URL (with optional placeholder and error images). */
public final class ImageAdapter {
    private ImageAdapter() {
    }

    public static void bindImage(ImageView view, String url, Drawable image, Drawable placeholder, Drawable error,
                                 Integer width, Integer height) {
        // A null URL with no drawable sets a null drawable, which clears the view.
        if (image != null || url == null) {
            view.setImageDrawable(image);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        // The size is overridden only when both values are given; a width without a height is
        // ignored.
        if (width != null && height != null) {
            options = options.override(width, height);
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
