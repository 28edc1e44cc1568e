package main.app.feature.track.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.foundation.context.AppContext;

/**
 * 单号搜索历史, 最近的在前, 最多10条
 */
public class SearchHistoryRepository {
    private static final String KEY = "track_search_history";
    private final SharedPreferences prefs = AppContext.get().getSharedPreferences("search_history", Context.MODE_PRIVATE);

    public List<String> getHistory() {
        String saved = prefs.getString(KEY, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public void add(String text) {
        List<String> history = getHistory();
        history.remove(text);
        history.add(0, text);
        prefs.edit().putString(KEY, TextUtils.join("\n", history.subList(0, Math.min(10, history.size())))).apply();
    }
}
