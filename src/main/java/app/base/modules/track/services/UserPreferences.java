package app.base.modules.track.services;

import java.util.ArrayList;
import java.util.List;

/**
 * The carriers the user chose, newest first; they make the "common" tab of the carrier page.
 */
public class UserPreferences {
    private final List<String> lastCarriers = new ArrayList<>();

    public synchronized void setLastCarrierId(int carrierId) {
        String id = String.valueOf(carrierId);
        lastCarriers.remove(id);
        lastCarriers.add(0, id);
    }

    public synchronized List<String> getLastCarrierIds() {
        return new ArrayList<>(lastCarriers);
    }
}
