/*
 * create rounds to the nearest whole pixel, 12.4f to 12 and 12.5f to 13, and the private
 * constructor forces that path.
 */
package app.core.uikit.widget.common;

/**
 * An empty row of the given height in pixels.
 */
public class ExtraMarginModel {
    private final int height;

    private ExtraMarginModel(int height) {
        this.height = height;
    }

    public static ExtraMarginModel create(float height) {
        return new ExtraMarginModel(Math.round(height));
    }

    public int getHeight() {
        return height;
    }
}
