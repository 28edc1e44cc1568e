/*
 * A plain error holder for the Flutter bridge whose fields are read and written directly.
 */
package belmevo.app.ui.flutter.common.model;

/**
 * A failure a task reports with its own error code, message and details.
 */
public class BridgeResponse {
    public String code;
    public String message;
    public Object details;
}
