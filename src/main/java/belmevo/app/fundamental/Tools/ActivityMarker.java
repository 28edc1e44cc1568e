package belmevo.app.fundamental.Tools;

/**
 * Marks an activity that registers itself with the ToolKit as it is set up.
 */
public interface ActivityMarker {
}
