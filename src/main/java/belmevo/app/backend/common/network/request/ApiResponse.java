/*
 * Wraps answer data for a ResponseListener. The nested Result can only be made through of; it is
 * what a ResultDeserializer returns and what ApiRequest unwraps with getData.
 */
package belmevo.app.backend.common.network.request;

/**
 * The data of an answer, as handed to a {@link ApiRequest.ResponseListener}.
 */
public class ApiResponse<T> {
    private final T data;

    public ApiResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public static class Result<T> {
        private final T data;

        private Result(T data) {
            this.data = data;
        }

        public static <T> Result<T> of(T data) {
            return new Result<>(data);
        }

        public T getData() {
            return data;
        }
    }
}
