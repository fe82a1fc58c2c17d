/*
 * Wraps a HEREAnalytics.Traits map and turns loosely typed Java values into calls to the typed put
 * overloads that map offers. putValue picks a branch by the runtime type of the value and hands
 * lists to putListOfVariant, which wraps every element in a VariantImpl before storing the list.
 * Nested HacTraits are stored through their underlying Traits, so trees of traits can be built.
 */
package com.here.sdk.hacwrapper;

import com.here.sdk.analytics.HEREAnalytics;
import com.here.sdk.analytics.internal.Variant;
import com.here.sdk.analytics.internal.VariantImpl;

import java.util.ArrayList;
import java.util.List;

public class HacTraits {

    public final HEREAnalytics.Traits mTraits;

    public HacTraits() {
        mTraits = new HEREAnalytics.Traits();
    }

    /**
     * Keeps the given Traits by reference, so later putValue calls write into that same object.
     */
    public HacTraits(HEREAnalytics.Traits traits) {
        mTraits = traits;
    }

    public HEREAnalytics.Traits getTraits() {
        return mTraits;
    }

    /**
     * Integer 30 is stored as the long 30 and Float 1.5f as the double 1.5; any type not listed
     * throws IllegalArgumentException and nothing is stored.
     */
    public void putValue(String key, Object value) {
        if (value instanceof Integer) {
            mTraits.put(key, (long) ((Integer) value).intValue());
        } else if (value instanceof Long) {
            mTraits.put(key, ((Long) value).longValue());
        } else if (value instanceof Float) {
            mTraits.put(key, (double) ((Float) value).floatValue());
        } else if (value instanceof Double) {
            mTraits.put(key, ((Double) value).doubleValue());
        } else if (value instanceof Boolean) {
            mTraits.put(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            mTraits.put(key, (String) value);
        } else if (value instanceof List) {
            putListOfVariant(key, (List) value);
        } else if (value instanceof HacTraits) {
            mTraits.put(key, ((HacTraits) value).getTraits());
        } else {
            throw new IllegalArgumentException("Value type " + value.getClass().getSimpleName() + " is not supported");
        }
    }
    /**
     * The whole list is built before the single put, so a rejected item throws before the key is
     * written. Integer items stay int here, and nested HacTraits become their raw map. Float is
     * not among the accepted item types and throws.
     */
    private void putListOfVariant(String key, List value) {
        List <Variant> list = new ArrayList<>();
        for (Object item : value) {
            VariantImpl newItem;
            if (item instanceof Integer) {
                newItem = new VariantImpl(((Integer) item).intValue());
            } else if (item instanceof Long) {
                newItem = new VariantImpl(((Long) item).longValue());
            } else if (item instanceof Double) {
                newItem = new VariantImpl(((Double) item).doubleValue());
            } else if (item instanceof Boolean) {
                newItem = new VariantImpl(((Boolean) item).booleanValue());
            } else if (item instanceof String) {
                newItem = new VariantImpl((String) item);
            } else if (item instanceof List) {
                newItem = new VariantImpl((List) item);
            } else if (item instanceof HacTraits) {
                newItem = new VariantImpl(((HacTraits) item).getTraits().getMap());
            } else {
                throw new IllegalArgumentException("List item type " + item.getClass().getSimpleName() + " is not supported");
            }
            list.add(newItem);
        }
        mTraits.put(key, list);
    }

}
