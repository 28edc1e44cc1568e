/*
 * Loads one page of deal search results for a deal type and query in up to two requests through
 * the shared DealsServices request builder. loadPage requests the page and maps each returned
 * message to T, keeping list positions. loadMissingItems then asks again for every slot left null
 * and writes each answer back by its page index before calling the callback. T is read from a
 * subclass's type argument, so an instance created directly as DealsSearchLoader<X> has no such
 * argument: the cast in parseItem fails and every item becomes null. Non-zero response codes and
 * transport errors both reach the callback as ErrorCodeException.
 */
package app.deals;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.common.loader.DataLoader;
import lib.core.foundation.log.Logger;
import lib.app.ui.deal.support.service.DealsServices;
import app.track.model.item.PageMessage;

import belmevo.app.backend.common.ErrorCodeException;
import belmevo.app.backend.common.network.base.Request;

public class DealsSearchLoader<T> implements DataLoader.Loader<T> {
    private final DealsServices services = DealsServices.getInstance();
    /**
     * Used only for the first request; the refill request and the has-more test use a fixed 20.
     */
    private final int pageSize;
    private final String dealType;
    private final String query;

    public DealsSearchLoader(String dealType, String query) {
        this(dealType, query, 20);
    }

    public DealsSearchLoader(String dealType, String query, int pageSize) {
        this.dealType = dealType;
        this.query = query;
        this.pageSize = pageSize;
    }

    /**
     * Round-trips the payload through JSON: getMessage() is serialized with Gson and deserialized
     * into T. Any exception is logged and yields null, which loadMissingItems treats as a slot to
     * request again.
     */
    private T parseItem(PageMessage message) {
        T entity;
        try {
            // T is read from the type argument of the subclass
            final ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
            final Type cls = genericSuperclass.getActualTypeArguments()[0];
            entity = new Gson().fromJson(new Gson().toJson(message.getMessage()), cls);
        } catch (Exception e) {
            Logger.logError("DealsSearchAPIUtils", "模型解析异常：%s", e);
            entity = null;
        }
        return entity;
    }

    /**
     * Example: items [a, null, c, null] produce indexes {1, 3}, and one request is sent for just
     * those slots.
     */
    private void loadMissingItems(int pageNumber, List<T> items, DataLoader.Callback<T> callback) {
        // Entries that are still null are requested again by their indexes
        int[] missingIndexes = IntStream.range(0, items.size())
                .filter(i -> items.get(i) == null)
                .toArray();
        if (missingIndexes.length == 0) {
            // More pages are assumed when the list holds 20 or more entries.
            callback.onSuccess(items, items.size() >= 20);
            return;
        }
        Request request = services.getRequestBuilder()
                .displayDataRequest(pageNumber, 20, 0, 3, missingIndexes, query, dealType, response -> {
                    if (response.getCode() == 0) {
                        for (PageMessage item : response.getData()) {
                            // Refilled items are not checked again, so one that still fails to
                            // parse stays null in the list passed to onSuccess.
                            items.set(item.getPage(), parseItem(item));
                        }
                        callback.onSuccess(items, items.size() >= 20);
                    } else {
                        callback.onError(new ErrorCodeException(response.getCode(), response.getMessage()));
                    }
                }, error -> callback.onError(new ErrorCodeException(-10000, null)));
        services.getRequestManager().add(request);
    }

    @Override
    public DataLoader.Cancelable loadPage(int pageNumber, DataLoader.Callback<T> callback) {
        Request homePages = services.getRequestBuilder()
                .displayDataRequest(pageNumber, pageSize, 0, 2, new int[]{}, query, dealType, response -> {
                    if (response.getCode() == 0) {
                        // Mapping keeps order, so a failed parse leaves null at its own index for
                        // the refill pass.
                        final List<T> items = response.getData().stream().map(this::parseItem).collect(Collectors.toList());
                        loadMissingItems(pageNumber, items, callback);
                    } else {
                        callback.onError(new ErrorCodeException(response.getCode(), response.getMessage()));
                    }
                }, error -> callback.onError(new ErrorCodeException(-10000, null)));
        services.getRequestManager().add(homePages);
        // Cancels only this first request; a refill request started later by loadMissingItems
        // cannot be reached through the returned handle.
        return homePages::cancel;
    }
}
