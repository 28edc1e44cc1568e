/*
 * Pages are fetched over HTTP on new background threads, and each reply is handed back to the main
 * thread through main. items and refreshing are exposed for the binding. A generation counter
 * drops replies from loads begun before the latest refresh. Between onResume and onPause it
 * listens to MessageCenter and keeps the shared unread count under the "UserCenter" key in step
 * with the server.
 */
package core.app.user.ui.page.message.main;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.application.dagger.CommonComponent;
import belmevo.app.fundamental.Tools.messaging.MessageCenter;
import core.app.user.shared.events.message.listener.MessageCallback;
import core.app.user.ui.service.UserServices;
import lib.core.foundation.log.Logger;

/**
 * The paged message list: page 1 on start and on refresh, the next page when the list's end is
 * near. A progress row (any non-message object) stands at the end while a page loads.
 */
public class MessageMainViewModel extends RecyclerView.OnScrollListener implements MessageCenter.Listener {
    /**
     * A page with exactly this many messages means more may follow; a shorter one marks the last
     * page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * A unique marker object; indexOf and remove find it by identity, because Object's equals
     * compares references.
     */
    private static final Object PROGRESS = new Object();

    public final ObservableList<Object> items = new ObservableArrayList<>();
    public final ObservableBoolean refreshing = new ObservableBoolean();

    private final MessageCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The last page loaded successfully, 0 before any; loadMore asks for page + 1.
     */
    private int page;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * Incremented on each refresh, so load can tell whether its reply is still current.
     */
    private int generation;
    /**
     * -1 means no count has been recorded yet, so any count of 0 or more from MessageCenter
     * differs from it.
     */
    private int unread = -1;

    public MessageMainViewModel(MessageCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        // Bumping generation makes any reply from earlier loads fail the check in load and be
        // dropped.
        generation++;
        loading = false;
        refreshing.set(true);
        load(1);
    }

    public void loadMore() {
        // Skips when a load is running, when the last page was short, or while a refresh is
        // active.
        if (loading || !hasMore || refreshing.get()) {
            return;
        }
        // The progress row goes last before the request starts; onPage always removes it.
        items.add(PROGRESS);
        load(page + 1);
    }

    /** The overflow action: marks every message read. */
    public void onMenuClick() {
        // The POST runs off the main thread; items are marked read on the main thread once it
        // returns.
        new Thread(() -> {
            request("POST", "/messages/read-all");
            main.post(() -> {
                for (Object item : items) {
                    if (item instanceof MessageItemViewModel) {
                        ((MessageItemViewModel) item).read.set(true);
                    }
                }
                // Stores 0 as this list's own count, so the resulting onCountChanged with 0
                // matches unread and does not call back.
                setUnread(0);
            });
        }).start();
    }

    public void onMessageChanged() {
        refresh();
    }

    /** A change of the unread count that this list did not make means new messages. */
    @Override
    public void onCountChanged(String key, int count) {
        // For example, with unread 3 a reported count of 5 calls back, while a reported 3 does
        // not.
        if ("UserCenter".equals(key) && count != unread) {
            callback.onMessageChanged();
        }
    }

    private void setUnread(int count) {
        // unread is set before MessageCenter is told, so a listener notified during setCount
        // already sees the matching value.
        unread = count;
        MessageCenter.getInstance().setCount("UserCenter", count);
    }

    public void onResume() {
        MessageCenter.getInstance().addListener(this);
    }

    public void onPostResume() {
        // Loads only when the list is empty and no refresh is running, so returning to the page
        // keeps the items already shown.
        if (items.isEmpty() && !refreshing.get()) {
            refresh();
        }
    }

    public void onPause() {
        MessageCenter.getInstance().removeListener(this);
    }

    public void onStop() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Fires on downward scroll when the last visible row is one of the final two; with 10
        // items, position 8 or 9 calls loadMore.
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= items.size() - 2) {
            loadMore();
        }
    }

    private void load(final int pageToLoad) {
        // Set on the calling thread before the thread starts, so a second loadMore right after is
        // refused.
        loading = true;
        // Captures the generation for this load, to compare on the main thread when the reply
        // arrives.
        final int gen = generation;
        new Thread(() -> {
            final String body = request("GET", "/messages?page=" + pageToLoad);
            main.post(() -> {
                // A refresh since this load began makes gen stale, and the reply is ignored.
                if (gen == generation) {
                    onPage(pageToLoad, body);
                }
            });
        }).start();
    }

    private void onPage(int loadedPage, String body) {
        // Runs for every current reply, even a failed one, so a failed page 1 still stops the
        // spinner.
        loading = false;
        if (loadedPage == 1) {
            refreshing.set(false);
        }
        try {
            // A null body, from a failed request, leaves items, page and hasMore unchanged.
            if (body != null) {
                JSONObject json = new JSONObject(body);
                JSONArray array = json.getJSONArray("messages");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(new MessageItemViewModel(array.getJSONObject(i)));
                }
                page = loadedPage;
                // A page of 7 sets hasMore to false; a page of exactly 10 keeps it true, and the
                // next page may come back empty.
                hasMore = list.size() == PAGE_SIZE;
                if (loadedPage == 1) {
                    // Page 1 replaces the whole list, which also drops the progress row.
                    items.clear();
                }
                // Inserts before the progress row when present so that row stays last until
                // removed below; otherwise appends.
                items.addAll(items.indexOf(PROGRESS) >= 0 ? items.indexOf(PROGRESS) : items.size(), list);
                // Takes the server's unread count, 0 when the field is missing.
                setUnread(json.optInt("unread"));
            }
        } catch (Exception e) {
            Logger.warn("MessageMainViewModel", "bad message page: " + e);
        }
        // Always removes the progress row, whether the page succeeded, had no body or failed to
        // parse.
        items.remove(PROGRESS);
    }

    /**
     * Returns the response body decoded as UTF-8, or null on any exception. This includes HTTP
     * error statuses, because getInputStream throws for them.
     */
    private static String request(String method, String path) {
        try {
            // The URL is the message host from UserServices plus the path, passed through
            // CommonComponent.mapHost.
            HttpURLConnection connection = (HttpURLConnection) new URL(CommonComponent.mapHost(UserServices.getInstance().getUrls().getMessageHost() + path)).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each wait at most 10 seconds before throwing, which leads to the
            // null return.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.warn("MessageMainViewModel", method + " " + path + " failed: " + e);
            return null;
        }
    }
}
