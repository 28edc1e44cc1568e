/*
 * Checked exception built from a numeric code and a message.
 */
package belmevo.app.backend.common;

public class ErrorCodeException extends Exception {
    public ErrorCodeException(int code, String message) {
        super(message);
    }
}
