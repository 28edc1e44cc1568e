// Stand-in for Realm (native only): in-memory replacement, see io.realm.Realm. Conditions are
// ANDed; or() starts an alternative group.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E extends RealmObject> {
    interface Condition {
        boolean matches(Object value);
    }

    private static final class FieldCondition {
        final String field;
        final Condition condition;

        FieldCondition(String field, Condition condition) {
            this.field = field;
            this.condition = condition;
        }
    }

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<List<FieldCondition>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.store, other.clazz);
        groups.clear();
        for (List<FieldCondition> group : other.groups) groups.add(new ArrayList<>(group));
        sortField = other.sortField;
        sortOrder = other.sortOrder;
    }

    private RealmQuery<E> add(String field, Condition condition) {
        // Any field of the class or its superclasses passes, even a static, a transient or the
        // inherited store; Realm accepts only fields in its schema.
        Realm.Store.field(clazz, field);
        groups.get(groups.size() - 1).add(new FieldCondition(field, condition));
        return this;
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, v -> {
            // A non-String field just fails to match; Realm rejects a field of the wrong type when
            // the condition is added.
            if (!(v instanceof String) || value == null) return false;
            if (casing == Case.INSENSITIVE) {
                // Lowercasing covers all of Unicode here; Realm's case-insensitive match covers
                // only some Latin character ranges.
                return ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return ((String) v).contains(value);
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        return add(fieldName, v -> Realm.Store.equal(v, value));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        final List<Object> list = values == null ? Collections.emptyList() : Arrays.asList(values);
        return add(fieldName, v -> {
            for (Object candidate : list) {
                if (Realm.Store.equal(v, candidate)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.Store.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, new RealmQuery<>(this));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            for (RealmObject object : store.table(clazz)) {
                if (matches(object)) rows.add((E) object);
            }
        }
        if (sortField != null) {
            final Field field = Realm.Store.field(clazz, sortField);
            final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
            Collections.sort(rows, (a, b) -> {
                Comparable x = (Comparable) Realm.Store.read(field, a);
                Comparable y = (Comparable) Realm.Store.read(field, b);
                if (x == null || y == null) return sign * ((x == null ? 0 : 1) - (y == null ? 0 : 1));
                return sign * x.compareTo(y);
            });
        }
        return rows;
    }

    private boolean matches(Object object) {
        for (List<FieldCondition> group : groups) {
            boolean all = true;
            for (FieldCondition c : group) {
                if (!c.condition.matches(Realm.Store.read(Realm.Store.field(clazz, c.field), object))) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }
}
