// Stand-in for com.google.firebase:firebase-database (not served): a location, optionally filtered by a child's value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderByChild;
    private final boolean hasEqualTo;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    /**
     * A second call just replaces the ordering here, whereas the real client throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    public Query orderByChild(String path) {
        return new Query(database, this.path, path, hasEqualTo, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(boolean value) {
        return new Query(database, path, orderByChild, true, value);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, true, Values.normalize(value));
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /**
     * The listener is called with the current value before this returns, on the calling thread,
     * whereas the real client calls it later on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.store.add(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.store.add(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.store.remove(listener);
    }

    /** The node this query sees in the given root: the location's node, or its children that pass the filter, in order. */
    @SuppressWarnings("unchecked")
    Object evaluate(Object root) {
        Object node = Values.child(root, path);
        if (orderByChild == null || !(node instanceof Map)) return node;
        List<String> childPath = Values.path(orderByChild);
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            if (!hasEqualTo || Objects.equals(Values.child(entry.getValue(), childPath), equalTo)) entries.add(entry);
        }
        entries.sort(Comparator.comparing((Map.Entry<String, Object> e) -> rank(Values.child(e.getValue(), childPath))));
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : entries) result.put(entry.getKey(), entry.getValue());
        return result.isEmpty() ? null : result;
    }

    /** Database order of child values: missing, false, true, numbers, strings, objects. */
    private static String rank(Object value) {
        if (value == null) return "0";
        if (Boolean.FALSE.equals(value)) return "1";
        if (Boolean.TRUE.equals(value)) return "2";
        if (value instanceof Number) return "3" + String.format("%030.10f", ((Number) value).doubleValue() + 1e18);
        if (value instanceof String) return "4" + value;
        return "5";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Query)) return false;
        Query query = (Query) other;
        return query.database == database && query.path.equals(path) && Objects.equals(query.orderByChild, orderByChild)
                && query.hasEqualTo == hasEqualTo && Objects.equals(query.equalTo, equalTo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, orderByChild, equalTo);
    }
}
