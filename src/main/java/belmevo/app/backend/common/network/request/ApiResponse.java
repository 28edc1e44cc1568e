package belmevo.app.backend.common.network.request;

public class ApiResponse {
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
