/*
 * A contract for paged loading: a loader fetches one page, reports its items and whether more
 * exist, and returns a handle that can cancel it.
 */
package app.common.loader;

import java.util.List;

import core.app.data.paging.request.DataRequest;

public interface DataLoader {
    interface Loader<T> {
        Cancelable loadPage(int pageNumber, Callback<T> callback);
    }

    interface Callback<T> {
        void onSuccess(List<T> items, boolean hasMore);

        void onError(Exception error);
    }

    interface Cancelable extends DataRequest {
    }
}
