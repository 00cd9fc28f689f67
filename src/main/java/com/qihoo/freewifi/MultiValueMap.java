package com.qihoo.freewifi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps every value added under a key, in insertion order; null keys are allowed.
 */
class MultiValueMap<K, V> {
    final WifiManagerImpl owner;
    private final HashMap<K,List<V>> entries;

    MultiValueMap(WifiManagerImpl owner) {
        this.owner = owner;
        entries = new HashMap<>();
    }

    List<V> getValues(K key) {
        List<V> values = entries.get(key);
        // A missing key yields an immutable empty list, so callers iterate without null checks but
        // must not add to it.
        return values != null ? values : Collections.<V>emptyList();
    }

    void addValue(K key, V value) {
        List<V> values = entries.get(key);
        if (values == null) {
            values = new ArrayList<>(3);
            entries.put(key, values);
        }
        values.add(value);
    }
}
