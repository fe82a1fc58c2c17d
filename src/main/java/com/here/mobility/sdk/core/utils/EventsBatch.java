/*
 * Abstract item-batch type whose create factory builds an AutoValue_EventsBatch, so callers get an
 * immutable items-and-extra pair that throws NullPointerException on null arguments.
 */
package com.here.mobility.sdk.core.utils;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class EventsBatch<Item, Extra>{
    @NonNull
    public static <Item, Extra> EventsBatch<Item, Extra> create(@NonNull List<Item> items, @NonNull Extra extra) {
        return new AutoValue_EventsBatch<>(items, extra);
    }

    @NonNull
    public abstract List<Item> getItems();

    @NonNull
    public abstract Extra getExtra();
}
