/*
 * A capped list of words is stored as one JSON array string under a single key. Every add reads
 * the whole list, edits it and writes it back.
 */
package core.app.ui.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Search words, newest first, kept in SharedPreferences.
 */
public class SearchHistoryStore {
    private static final String KEY = "history";
    /**
     * The cap on stored words; older entries beyond it are dropped on add.
     */
    private static final int MAX = 10;
    private final SharedPreferences preferences;

    public SearchHistoryStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public ArrayList<String> getAll() {
        ArrayList<String> words = new ArrayList<>();
        try {
            // A missing key reads as "[]", so an empty store gives an empty list.
            JSONArray array = new JSONArray(preferences.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) words.add(array.getString(i));
        } catch (JSONException e) {
            // A malformed stored value gives an empty list instead of the entries parsed before
            // the error.
            words.clear();
        }
        return words;
    }

    public void add(String word) {
        ArrayList<String> words = getAll();
        // Removing first and then inserting at 0 moves a repeated word to the front instead of
        // keeping two copies; for example [b, a, c] plus a gives [a, b, c].
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX) words.remove(words.size() - 1);
        preferences.edit().putString(KEY, new JSONArray(words).toString()).apply();
    }

    public void clear() {
        // Removes the key, so the next getAll sees "[]" and returns empty.
        preferences.edit().remove(KEY).apply();
    }
}
