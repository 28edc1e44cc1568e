/*
 * Loads an image by numeric id over the network and exposes it to data binding through observable
 * fields, adding one command to the base request handling. load routes cmd 10086 to requestImage,
 * which shows a loading drawable and builds a request. The request's callbacks clear the shared
 * request field, then either pass the result to showImage or show an error drawable and a toast.
 * showImage accepts a Bitmap or a map holding Base64 text and sets image and visible together.
 * setImageId must be called before load for any request to be built.
 */
package app.binding.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import client.app.deals.core.R;
import lib.app.ui.deal.support.service.DealsServices;
import client.app.locale.text.Messages;
import lib.core.foundation.context.AppContext;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.uikit.utils.DimensionUtils;
import belmevo.app.uikit.utils.ToastUtils;

public abstract class RemoteImageViewModel extends RequestViewModel {
  public final ObservableField<String> subtitle = new ObservableField<>();
  public final ObservableBoolean visible = new ObservableBoolean(false);
  public final ObservableField<Drawable> image = new ObservableField<>(null);
  /**
   * -1 means no id is set; requestImage builds nothing while it holds.
   */
  public int imageId = -1;

  /**
   * Null for malformed Base64 and for bytes that are not an image.
   */
  private Bitmap decodeBase64(String base64Str) {
    byte[] decodedString;
    try {
      decodedString = Base64.decode(base64Str, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      return null;
    }
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }

  private ApiRequest requestImage() {
    // The request field is shared with base-class requests, so nothing is built while any request,
    // image or not, is still pending.
    if (request.get() == null && imageId != -1) {
      image.set(DimensionUtils.getDrawable(R.drawable.loading_state_image));
      ApiRequest request =
          DealsServices.getInstance().getRequestBuilder().loadImage(imageId, new ApiRequest.ResponseListener<Bitmap>() {
            @Override
            public void onResponse(ApiResponse<Bitmap> response) {
              // Clearing the field first lets a later load start a new request.
              RemoteImageViewModel.this.request.set(null);
              showImage(response.getData());
            }
          }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              RemoteImageViewModel.this.request.set(null);
              image.set(DimensionUtils.getDrawable(R.drawable.error_state_image));
              ToastUtils.show(AppContext.get(), (Messages.requestFailed.get()));
            }
          });

      return request;
    }
    return null;
  }

  @Override
  public void load(int cmd) {
    // 请来点图片
    if (cmd == 10086) {
      ApiRequest request = requestImage();
      if (request != null) {
        this.request.set(request);
        DealsServices.getInstance().getRequestManager().add(request);
      }
    } else {
      super.load(cmd);
    }
  }

  @SuppressWarnings("unchecked")
  public void showImage(Object imageObj) {
    if (imageObj == null) {
      image.set(null);
      visible.set(false);
    } else {
      Bitmap bitmap = null;
      // A map must hold the encoded image under "Base64"; if that is missing, empty or no image,
      // or the payload is another type, the image is hidden.
      if (imageObj instanceof Map) {
        // Values are read as String; a non-String value under "Base64" throws ClassCastException
        // at the assignment on the next line.
        Map<String, String> dataMap = (Map<String, String>) imageObj;
        String base64Str = dataMap.get("Base64");
        if (TextUtils.isEmpty(base64Str)) {
          image.set(null);
          visible.set(false);
          return;
        }
        bitmap = decodeBase64(base64Str);
      } else if (imageObj instanceof Bitmap) {
        bitmap = (Bitmap) imageObj;
      } else {
        image.set(null);
        visible.set(false);
        return;
      }

      // A map whose "Base64" text decodes as Base64 but is not an image also ends here, with the
      // image hidden.
      if (bitmap == null) {
        image.set(null);
        visible.set(false);
        return;
      }
      visible.set(true);
      image.set(new BitmapDrawable(bitmap));
    }
  }

  public void setImageId(int imageId) {
    // Takes effect only at the next load; a request already built keeps the id it was built with.
    this.imageId = imageId;
  }
}
