/*
 * Chainable string-keyed map of Variant values. Each put wraps a scalar, list, map or nested
 * VariantMap in a VariantImpl, or stores a given Variant as is, replacing any earlier entry with
 * the same key, and returns the subclass T so calls can be chained.
 */
package com.here.sdk.analytics;

import com.here.sdk.analytics.internal.Variant;
import com.here.sdk.analytics.internal.VariantImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VariantMap<T extends VariantMap> {
    public Map<String, Variant> map = new HashMap<>();

    public Map<String, Variant> getMap() {
        return map;
    }

    public T put(String key, double value) {
        map.put(key, new VariantImpl(value));
        // Unchecked cast that holds when T is the subclass itself, as with Properties, Traits and
        // Options.
        return (T) this;
    }

    public T put(String key, long value) {
        map.put(key, new VariantImpl(value));
        return (T) this;
    }

    /**
     * Wraps value.getMap(), so a null value throws NullPointerException.
     */
    public T put(String key, VariantMap value) {
        map.put(key, new VariantImpl(value.getMap()));
        return (T) this;
    }

    public T put(String key, Variant value) {
        map.put(key, value);
        return (T) this;
    }

    public T put(String key, String value) {
        map.put(key, new VariantImpl(value));
        return (T) this;
    }

    public T put(String key, List<Variant> value) {
        map.put(key, new VariantImpl(value));
        return (T) this;
    }

    public T put(String key, Map<String, Variant> value) {
        map.put(key, new VariantImpl(value));
        return (T) this;
    }

    public T put(String key, boolean value) {
        map.put(key, new VariantImpl(value));
        return (T) this;
    }
}
