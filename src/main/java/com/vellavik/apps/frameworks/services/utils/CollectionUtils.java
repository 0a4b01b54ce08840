/*
 * Builds a HashMap that indexes a collection's items by a key function.
 */
package com.vellavik.apps.frameworks.services.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Collection helpers for the Java services.
 */
public final class CollectionUtils {
    /**
     * The private constructor means only the static helpers are used and no instance is ever made.
     */
    private CollectionUtils() {
    }

    /**
     * The items keyed by the given key; a later item with the same key replaces an earlier one.
     */
    public static <K, V> Map<K, V> toMap(Collection<V> items, Function<V, K> key) {
        // HashMap accepts a null key, so items whose key function returns null share one entry,
        // and the order of the result is unspecified.
        Map<K, V> result = new HashMap<>();
        for (V item : items) {
            result.put(key.apply(item), item);
        }
        return result;
    }
}
