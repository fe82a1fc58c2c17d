/*
 * Static helpers for de-duplicating, subtracting, folding and null-stripping collections. distinct
 * and except return new collections in the input order. withoutNulls instead changes and returns
 * the collection it is given.
 */
package com.here.components.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public class CollectionUtils {

    @NonNull
    public static <T> Collection<T> distinct(@NonNull final Collection<T> collection) {
        // LinkedHashSet drops later duplicates but keeps first-seen order, so [b, a, b] gives [b,
        // a].
        return new LinkedHashSet<>(collection);
    }

    @NonNull
    public static <T> Collection<T> except(@NonNull Collection<T> collection, @NonNull Collection<T> toExclude) {
        // Copies the exclusions into a HashSet so each membership test is a hash lookup rather
        // than a scan.
        return except(collection, new HashSet<>(toExclude));
    }

    @NonNull
    public static <T> Collection<T> except(@NonNull final Collection<T> collection, @NonNull final Set<T> toExclude) {
        // Works on a LinkedList copy, so the input is untouched and removal through the iterator
        // is cheap. Duplicates that are not excluded stay, so [1, 2, 2, 3] except {2} gives [1,
        // 3].
        Collection<T> except = new LinkedList<>(collection);
        for (Iterator<T> iterator = except.iterator(); iterator.hasNext(); ) {
            T item = iterator.next();
            if (toExclude.contains(item)) {
                iterator.remove();
            }
        }
        return except;
    }

    public static boolean isNullOrEmpty(@Nullable final Collection collection) {
        return collection == null
                || collection.size() == 0;
    }

    /**
     * Folds in iteration order, each reducer result becoming the state for the next item. An empty
     * collection returns initialState unchanged.
     */
    public static <A, B> B reduce(@NonNull final Collection<A> collection, B initialState, @NonNull final Function2<A, B, B> reducer) {
        B state = initialState;
        for (A item : collection) {
            state = reducer.apply(item, state);
        }
        return state;
    }

    public static <T extends Collection<?>> T withoutNulls(@NonNull T collection) {
        // remove(null) drops one null per call, so the loop repeats until contains finds none.
        while(collection.contains(null)) {
            collection.remove(null);
        }
        return collection;
    }

    /**
     * Two-argument function used by reduce: takes the current item and the accumulated state and
     * returns the new state.
     */
    public interface Function2<A, B, R> {
        R apply(A item, B state);
    }
}
