/*
 * Each field is read once from a JSON message object. Missing fields fall back to the optX
 * defaults: 0 for id, an empty string for the texts and false for read.
 */
package core.app.user.ui.page.message.main;

import androidx.databinding.ObservableBoolean;

import org.json.JSONObject;

/** One message row. */
public class MessageItemViewModel {
    public final long id;
    public final String title;
    public final String content;
    public final String time;
    /**
     * Observable so the row binding can restyle the title when read changes after construction, as
     * it does on mark-all-read.
     */
    public final ObservableBoolean read = new ObservableBoolean();

    MessageItemViewModel(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        content = json.optString("content");
        time = json.optString("time");
        read.set(json.optBoolean("read"));
    }
}
