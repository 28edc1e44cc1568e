/*
 * Builds the lists behind an A-Z carrier browser from the CarrierTable and ExpressTable rows of
 * one shared ConfigStore, rescanning the rows on every call with nothing cached. Browsing goes
 * letter, then name, then ids: an uppercase letter from initials feeds groupsFor, and a name from
 * groupsFor feeds carriersIn.
 */
package app.base.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import app.base.data.text.CarrierTable;
import app.base.data.text.ExpressTable;

/**
 * Carriers by initial letter (A-Z list) and express carriers by group.
 */
public class CarrierIndex {
    private final ConfigStore store;

    public CarrierIndex(ConfigStore store) {
        this.store = store;
    }

    /**
     * Uppercasing into a TreeSet makes the letters distinct and sorted, so "dhl" and "DPD" both
     * give a single "D".
     */
    public List<String> initials() {
        TreeSet<String> initials = new TreeSet<>();
        for (Map<String, String> row : store.rows(CarrierTable.class).values()) {
            initials.add(row.get("name").substring(0, 1).toUpperCase());
        }
        return new ArrayList<>(initials);
    }

    /**
     * The initial must be uppercase like those from initials(), because only the name is
     * uppercased before matching; names keep their own case and come out sorted and distinct.
     */
    public List<String> groupsFor(String initial) {
        TreeSet<String> names = new TreeSet<>();
        for (Map<String, String> row : store.rows(CarrierTable.class).values()) {
            if (row.get("name").toUpperCase().startsWith(initial)) {
                names.add(row.get("name"));
            }
        }
        return new ArrayList<>(names);
    }

    public List<String> carriersIn(String name) {
        List<String> ids = new ArrayList<>();
        // Copying into a TreeMap orders ids as strings, not numbers, so "10" comes before "9".
        for (Map.Entry<String, Map<String, String>> row : new TreeMap<>(store.rows(CarrierTable.class)).entrySet()) {
            if (row.getValue().get("name").equals(name)) {
                ids.add(row.getKey());
            }
        }
        return ids;
    }

    public List<String> expressFor(String group) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> row : store.rows(ExpressTable.class).entrySet()) {
            if (group.equals(row.getValue().get("group"))) {
                ids.add(row.getKey());
            }
        }
        return ids;
    }
}
