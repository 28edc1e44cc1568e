/*
 * Keeps the chosen ids as one comma-joined string under one key. setLastCarrierId reads, edits and
 * writes that string back, and both methods lock the instance so the read-modify-write cannot
 * interleave.
 */
package app.base.modules.track.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.foundation.context.AppContext;

/**
 * The carriers the user chose, newest first, kept in the app's preferences; they make the "common"
 * tab of the carrier page.
 */
public class UserPreferences {
    private static final String KEY = "last_carriers";

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("track_carriers", Context.MODE_PRIVATE);
    }

    public synchronized void setLastCarrierId(int carrierId) {
        List<String> lastCarriers = getLastCarrierIds();
        String id = String.valueOf(carrierId);
        // Removing the old entry first keeps ids unique: with "5,3,9" stored, choosing 3 gives
        // "3,5,9".
        lastCarriers.remove(id);
        lastCarriers.add(0, id);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs().edit().putString(KEY, TextUtils.join(",", lastCarriers)).apply();
    }

    public synchronized List<String> getLastCarrierIds() {
        String ids = prefs().getString(KEY, "");
        // "".split(",") would yield one empty id, which the empty check prevents.
        return ids.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }
}
