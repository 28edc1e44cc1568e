/*
 * Parses the whole JSON file once, in the constructor, into table name to row key to field to
 * value, all strings. rows finds a table by the simple name of the class passed in, so any class
 * with a matching simple name reads that table. value and Table read through rows, and
 * CarrierIndex and CarrierSearcher call rows directly from the same package.
 */
package app.base.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The carrier and country tables, read from the data file carrier_data.json. A table is named
 * by its text class (CarrierTable, CountryTable, ExpressTable, ExpressGroups).
 */
public class ConfigStore {
    private final Map<String, LinkedHashMap<String, Map<String, String>>> tables;

    public ConfigStore() {
        // The file is read from the classpath root; a missing file or malformed JSON ends in the
        // IllegalStateException below.
        try (Reader reader = new InputStreamReader(ConfigStore.class.getResourceAsStream("/carrier_data.json"), StandardCharsets.UTF_8)) {
            tables = new Gson().fromJson(reader, new TypeToken<Map<String, LinkedHashMap<String, Map<String, String>>>>() {
            }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("carrier_data.json", e);
        }
    }

    public Table table(Class<?> tableClass) {
        return new Table(rows(tableClass));
    }

    public String value(Class<?> tableClass, String key, String field) {
        Map<String, String> row = rows(tableClass).get(key);
        return row == null ? null : row.get(field);
    }

    Map<String, Map<String, String>> rows(Class<?> tableClass) {
        Map<String, Map<String, String>> table = tables.get(tableClass.getSimpleName());
        // An unknown table gives an empty map, so lookups find nothing instead of failing.
        return table == null ? Collections.emptyMap() : table;
    }

    public static class Table {
        private final Map<String, Map<String, String>> rows;

        Table(Map<String, Map<String, String>> rows) {
            this.rows = rows;
        }

        public List<String> keys() {
            // keys returns a read-only copy of the row keys in the order the file lists them.
            return Collections.unmodifiableList(new ArrayList<>(rows.keySet()));
        }
    }
}
