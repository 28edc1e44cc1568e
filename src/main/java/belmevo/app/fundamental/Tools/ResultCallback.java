/*
 * Receives a single result of type T through onResult.
 */
package belmevo.app.fundamental.Tools;

public interface ResultCallback<T> {
    void onResult(T result);
}
