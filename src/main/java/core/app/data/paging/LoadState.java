package core.app.data.paging;

public class LoadState {
    public static final LoadState LOADING = new LoadState(0, null);

    private final int state;
    private final Exception error;

    private LoadState(int state, Exception error) {
        this.state = state;
        this.error = error;
    }

    public static LoadState error(Exception error) {
        return new LoadState(2, error);
    }

    public int getState() {
        return state;
    }

    public Exception getError() {
        return error;
    }
}
