/*
 * Binds a three-view floating entrance: the view at bound index 1 both shows the loaded picture
 * and takes the entrance click, while index 2 takes the close click.
 */
package shared.app.modules.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import app.deals.codes.databinding.PlainBinding;

public class FloatingEntranceBinding extends PlainBinding {
    public FloatingEntranceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, map(bindingComponent, root, 3, null));
    }

    public void setImageUrl(String imageUrl) {
        // Loading starts as soon as the URL is set; the view at index 1 must be an ImageView for
        // the cast.
        Glide.with(getRoot().getContext()).load(imageUrl).into((android.widget.ImageView) bound[1]);
    }

    public void setOnEntranceClick(View.OnClickListener listener) {
        click(bound[1], listener);
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        click(bound[2], listener);
    }
}
