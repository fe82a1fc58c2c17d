/*
 * A storage contract keyed by String, with long, double and String values, an existence check and
 * removal.
 */
package com.here.sdk.analytics.internal;

/** Key-value storage abstraction */
public abstract class KeyValueStorage {
    public abstract boolean existsForKey(String key);

    /** Put number into storage under the key */
    public abstract void putIntWithKey(String key, long value);

    /**
     * A plain long cannot mark absence, so existsForKey is the way to tell a missing key from a
     * stored value.
     */
    public abstract long getIntByKey(String key);

    public abstract void putRealWithKey(String key, double value);

    public abstract double getRealByKey(String key);

    public abstract void putStringWithKey(String key, String value);

    public abstract OptionalString getStringByKey(String key);

    public abstract void removeByKey(String key);
}
