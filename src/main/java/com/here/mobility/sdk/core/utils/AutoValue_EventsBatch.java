/*
 * Immutable value implementation of EventsBatch that pairs a list of items with one extra value.
 * The constructor rejects null for either field. The list is stored by reference as given.
 * Equality and hashing cover both fields, so this object equals any EventsBatch whose getters
 * return equal values, whatever the subclass.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

import java.util.List;

public final class AutoValue_EventsBatch<Item, Extra> extends EventsBatch<Item, Extra> {

    public final List<Item> items;
    public final Extra extra;

    public AutoValue_EventsBatch(
            List<Item> items,
            Extra extra) {
        // Both fields must be non-null because equals, hashCode and the @NonNull getters use them
        // without checks.
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        this.items = items;
        if (extra == null) {
            throw new NullPointerException("Null extra");
        }
        this.extra = extra;
    }

    @NonNull
    @Override
    public List<Item> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Extra getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "EventsBatch{"
                + "items=" + items
                + ", extra=" + extra
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches through the EventsBatch getters rather than this class's fields, so any
        // implementation of the abstract type can compare equal.
        if (o instanceof EventsBatch) {
            EventsBatch<?, ?> that = (EventsBatch<?, ?>) o;
            return (this.items.equals(that.getItems()))
                    && (this.extra.equals(that.getExtra()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is multiplied by 1000003 before each field is XORed in, so swapping the items
        // and extra hashes changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= items.hashCode();
        h$ *= 1000003;
        h$ ^= extra.hashCode();
        return h$;
    }

}
