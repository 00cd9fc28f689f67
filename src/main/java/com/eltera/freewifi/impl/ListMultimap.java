package com.eltera.freewifi.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Minimal key-to-list map, used to group access points by SSID.
 */
class ListMultimap<K, V> {
	ListMultimap(WifiManagerImpl manager) {
		this.owner = manager;
		map = new HashMap<K, List<V>>();
	}

	/**
	 * A missing key yields an immutable empty list, never null. Add values through put, not
	 * through the returned list.
	 */
	List<V> get(K key) {
		List<V> result = map.get(key);
		if (result == null) {
			result = Collections.emptyList();
		}
		return result;
	}

	void put(K key, V value) {
		List<V> list = map.get(key);
		if (list == null) {
			list = new ArrayList<V>(3);
			map.put(key, list);
		}
		list.add(value);
	}

	final WifiManagerImpl owner;
	private HashMap<K, List<V>> map;
}
