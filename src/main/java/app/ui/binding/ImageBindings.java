/*
 * Loads a url into an ImageView with Glide; an empty or null url clears the current image instead
 * of starting a load.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindings {
    public static void loadImage(ImageView view, String url, Object placeholder, Object error, Object width, Object height, Object transform) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
