/*
 * A Volley ImageRequest that also sets a tag; Volley decodes the bitmap scaled to fit maxWidth and
 * maxHeight by scaleType, where 0 for either side means no limit on it.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

/**
 * An image request with a tag naming it in logs.
 */
public class TaggedImageRequest extends ImageRequest {
    public TaggedImageRequest(String url, String tag, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                              ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
        setTag(tag);
    }
}
