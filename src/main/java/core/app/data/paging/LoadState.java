/*
 * Holds a load state as an int: LOADING carries 0, error(...) returns a new state carrying 2, and
 * getState reads it.
 */
package core.app.data.paging;

public class LoadState {
    public static final LoadState LOADING = new LoadState(0);

    private final int state;

    private LoadState(int state) {
        this.state = state;
    }

    public static LoadState error(Exception error) {
        return new LoadState(2);
    }

    public int getState() {
        return state;
    }
}
