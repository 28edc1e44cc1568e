/*
 * A request in flight that its holder can stop by calling cancel().
 */
package core.app.data.paging.request;

public interface DataRequest {
    void cancel();
}
