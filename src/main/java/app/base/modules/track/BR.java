/*
 * Data-binding variable ids for the track module; the values are sparse, not consecutive.
 */
package app.base.modules.track;

public class BR {
    public static final int backgroundColor = 2;
    public static final int clickListener = 20;
    public static final int message = 125;
    public static final int name = 127;
    public static final int tipClickListener = 240;
    public static final int title = 241;
}
