/*
 * Scans every row of two ConfigStore tables for each query, with no index or cache. Matching ids
 * come back with express rows first and carrier rows after, each in the order the data file lists
 * them.
 */
package app.base.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;

/**
 * Finds carriers and express carriers whose name contains the query (any case) or whose id
 * equals it. An empty query finds nothing.
 */
public class CarrierSearcher {
    private final ConfigStore store;

    public CarrierSearcher(ConfigStore store) {
        this.store = store;
    }

    public List<String> search(String query) {
        List<String> ids = new ArrayList<>();
        // TextUtils.isEmpty covers null and "", and the trim check covers blank input such as "
        // ".
        if (TextUtils.isEmpty(query) || query.trim().isEmpty()) {
            return ids;
        }
        // Both the query and the names are lowercased with Locale.ROOT, so matching does not
        // change with the device language.
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (Class<?> table : new Class<?>[]{ExpressTable.class, CarrierTable.class}) {
            for (Map.Entry<String, Map<String, String>> row : store.rows(table).entrySet()) {
                // An id equal to the query matches even when the name doesn't; an id present in
                // both tables is added once for each table.
                if (row.getKey().equals(q) || row.getValue().get("name").toLowerCase(Locale.ROOT).contains(q)) {
                    ids.add(row.getKey());
                }
            }
        }
        return ids;
    }
}
