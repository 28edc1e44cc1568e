/*
 * Binds a banner layout: an image that takes the banner click, a close control, and the visibility
 * of the whole root, each applied to its view as soon as it is set.
 */
package app.deals.codes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class BannerEntranceBinding extends PlainBinding {
    public BannerEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    /**
     * Last value passed to setShowBanner; false until then, while the root keeps whatever
     * visibility its layout gave it.
     */
    private boolean showBanner;
    /**
     * Boxed, so it reads null until setDarkMode is first called.
     */
    private Boolean darkMode;

    public void setImage(Drawable image) {
        ((ImageView) bound[1]).setImageDrawable(image);
    }

    public boolean getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        shown(getRoot(), showBanner);
    }

    public void setShowClose(boolean showClose) {
        shown(bound[2], showClose);
    }

    public Boolean getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setOnBannerClick(View.OnClickListener listener) {
        click(bound[1], listener);
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        click(bound[2], listener);
    }
}
