// Stand-in for com.google.firebase:firebase-database (not served): the value rules of the in-memory tree.
// Stored nodes are null, String, Boolean, Long, Double or a non-empty sorted map of child key to node.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    /** Children are ordered like the database orders keys: integer keys first (numerically), then the others. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long ia = intKey(a);
        Long ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Long intKey(String key) {
        if (key.isEmpty() || key.length() > 10) return null;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!(c >= '0' && c <= '9') && !(i == 0 && c == '-' && key.length() > 1)) return null;
        }
        if (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0"))) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? value : null;
    }

    static List<String> path(String path) {
        List<String> segments = new ArrayList<>();
        if (path == null) return segments;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            for (char c : new char[]{'.', '#', '$', '[', ']'}) {
                if (segment.indexOf(c) >= 0) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            segments.add(segment);
        }
        return segments;
    }

    static List<String> concat(List<String> base, List<String> rest) {
        List<String> result = new ArrayList<>(base);
        result.addAll(rest);
        return result;
    }

    /** Turns what the app hands in (primitives, maps, lists, beans) into a stored node. */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Invalid value: " + value);
            }
            if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
            return d;
        }
        // Other Number types such as BigDecimal are converted through double here, whereas the
        // real client throws DatabaseException for them.
        if (value instanceof Number) return normalize(((Number) value).doubleValue());
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                List<String> keyPath = path((String) entry.getKey());
                Object child = normalize(entry.getValue());
                if (keyPath.size() != 1) {
                    throw new DatabaseException("Invalid key: " + entry.getKey());
                }
                if (child != null) node.put(keyPath.get(0), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            int index = 0;
            for (Object element : (Collection<?>) value) {
                Object child = normalize(element);
                if (child != null) node.put(String.valueOf(index), child);
                index++;
            }
            return node.isEmpty() ? null : node;
        }
        // Arrays are stored like lists here, whereas the real client throws DatabaseException and
        // asks for a List instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            return normalize(list);
        }
        return normalize(CustomClassMapper.serialize(value));
    }

    /** The plain Java form of a node, as DataSnapshot.getValue() gives it: maps, lists for array-like nodes. */
    @SuppressWarnings("unchecked")
    static Object toJava(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        long max = -1;
        boolean arrayLike = !map.isEmpty();
        for (String key : map.keySet()) {
            Long index = intKey(key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (arrayLike && max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toJava(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) result.put(entry.getKey(), toJava(entry.getValue()));
        return result;
    }

    @SuppressWarnings("unchecked")
    static Object child(Object node, List<String> path) {
        Object current = node;
        for (String segment : path) {
            if (!(current instanceof Map)) return null;
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }

    /** Returns the root with the node at path replaced; maps along the way are copied, so old snapshots stay as they were. */
    @SuppressWarnings("unchecked")
    static Object with(Object root, List<String> path, int from, Object value) {
        if (from == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (root instanceof Map) copy.putAll((Map<String, Object>) root);
        String key = path.get(from);
        Object child = with(copy.get(key), path, from + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }
}
