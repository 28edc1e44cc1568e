/*
 * Each state carries an int code; PENDING, code 1, is the only value defined.
 */
package lib.app.foundation.model;

/**
 * State of the go-to-link dialog: 1 waiting (code copied), 2 ready to open.
 */
public enum LinkStatus {
    PENDING(1);

    private final int state;

    LinkStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
