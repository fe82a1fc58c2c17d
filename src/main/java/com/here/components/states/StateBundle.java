package com.here.components.states;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs an Android Bundle with a map for objects that cannot be parceled. The static flag hides
 * that map from the getters of every instance.
 */
public class StateBundle {

    /**
     * Whether to allow non-parcelable data. Defaults to true.
     */
    public static boolean s_allowNonParcelableData = true;

    /**
     * The wrapped Bundle holding the Parcelable data.
     */
    @NonNull
    public final Bundle m_bundle;

    /**
     * Sort of a mirror to the Bundle object for cases when we need to put non-Parcelable objects
     * instead of Parcelable ones.
     */
    @NonNull
    public final HashMap<String, Object> m_nonParcelableData = new HashMap<String, Object>();

    /**
     * Creates an empty StateBundle.
     */
    public StateBundle() {
        m_bundle = new Bundle();
    }

    public StateBundle(@NonNull final Bundle bundle) {
        // Wraps the given Bundle itself, so later writes land in the caller's instance.
        m_bundle = bundle;
    }

    /* Copy c'tor */
    public StateBundle(@NonNull final StateBundle other) {
        // A fresh Bundle keeps the copy's own writes out of the other bundle. Bundle.putAll copies
        // the entries shallowly.
        m_bundle = new Bundle();

        putAll(other); // Calls putAll defined below.
    }

    /*
     * Allows resetting the state of StateBundle.
     */
    public static void reset() {
        // Process-wide, so this affects every StateBundle.
        s_allowNonParcelableData = true;
    }

    @NonNull
    public Map<String, Object> getAllNonParcelableData() {
        // While disabled, an empty map is returned. Stored entries are kept and show up again
        // after reset().
        if (!s_allowNonParcelableData) {
            return new HashMap<String, Object>();
        }

        // Returns the live map, not a copy.
        return m_nonParcelableData;
    }

    /**
     * Returns the StateBundle's underlying Bundle instance.
     *
     * @return The bundle.
     */
    @NonNull
    public Bundle getBundle() {
        return m_bundle;
    }

    public <T> T getNonParcelable(@NonNull final String key) {
        if (!s_allowNonParcelableData) {
            return null;
        }

        if (m_nonParcelableData.get(key) == null) {
            return null;
        }

        return (T) m_nonParcelableData.get(key);
    }

    /**
     * Tells whether this StateBundle contains non-parcelable data.
     *
     * @return True if there is non-parcelable data.
     */
    public boolean hasNonParcelableData() {
        if (!s_allowNonParcelableData) {
            return false;
        }

        return !m_nonParcelableData.isEmpty();
    }

    /**
     * Copies all data from another StateBundle into this one.
     *
     * @param other The StateBundle with data to copy.
     */
    public void putAll(@NonNull final StateBundle other) {
        /* Put all Parcelable data to the bundle. */
        m_bundle.putAll(other.getBundle());

        /* Put all non-Parcelable data to the data that is not put into the bundle. */
        m_nonParcelableData.putAll(other.m_nonParcelableData);
    }

    public void putAllNonParcelableData(Map<String, Object> data) {
        // Replaces the contents instead of merging, and null leaves the map empty.
        m_nonParcelableData.clear();

        if (data != null) {
            m_nonParcelableData.putAll(data);
        }
    }

    public void putNonParcelable(@NonNull final String key, @NonNull final Object value) {
        // Only a direct reference to this bundle is rejected. Indirect nesting through another
        // stored object is not checked.
        if (value == this) { /* Special case */
            throw new IllegalArgumentException("cannot recursively assign self as non-parcelable");
        }

        m_nonParcelableData.put(key, value);
    }
}
