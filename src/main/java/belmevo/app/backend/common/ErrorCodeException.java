package belmevo.app.backend.common;

public class ErrorCodeException extends Exception {
    private final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
