/*
 * Receives the captcha Bitmap from CaptchaVerifier, or null when the fetch failed.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;

public interface ImageCallback
{
	void onLoaded(Bitmap image);
}
