/*
 * Immutable outcome of an ApiRequest: the server's code and message, plus the decoded data, which
 * may be null.
 */
package belmevo.app.backend.common.network.api;

public class ApiResult<T> {
    private final int code;
    private final String message;
    private final T data;

    public ApiResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
