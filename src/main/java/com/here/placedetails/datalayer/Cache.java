package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

/**
 * Rule for a cache. Loads data from a cache to memory
 * @param <T> subtype of ResultFetch.
 */
public interface Cache<T extends ResultFetch, V> {
    /**
     * Method which loads data from a cache and populates
     * the value of the ResultFetch
     * @param request {@link Request} that will be executed
     * @param result {@link ResultFetch} that will be loaded from the cache.
     * @return true if data is loaded from
     * cache otherwise false.
     */
    boolean apply(@NonNull Request<T> request, @NonNull T result);

    /**
     * Gets a value from a cache.
     * @param request identifying the value.
     * @return value from the cache.
     */
    V get(Request<T> request);

    /**
     * Checks if the cache contains the value.
     * @param request identifying the value.
     * @return true if it contains it otherwise false
     */
    boolean contains(Request<T> request);

    /**
     * Adds ResultFetch to a cache converted from the request.
     * @param request identifying the resultFetch (key).
     * @param result ResultFetch that will be cached (value).
     */
    void add(Request<?> request, T result);
}
