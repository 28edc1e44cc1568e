// Stand-in for Flutter's embedding (an engine, not runnable here): a plain replacement whose
// channels hand each call to the registered handler, so that a test can play Flutter's side.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
