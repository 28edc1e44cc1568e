/*
 * Gives the splash screen no remote image address, so it always falls back to its bundled image.
 */
package belmevo.app.ui.splash;

import android.content.res.Resources;

/** The remote splash image: none is configured, so the splash shows the bundled image. */
public class SplashImageModel {
    public String getImageUrl(Resources resources) {
        return null;
    }
}
