package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class that used to contain data used to create a query.
 *
 */
public abstract class Request<T extends ResultFetch> {

    /**
     * Used by done() to turn a response of the wrong type into null.
     */
    public final @NonNull Class<T> m_type;

    /**
     * Set by cancel() and never cleared.
     */
    public boolean m_isCancelled;

    public boolean m_useCache = true;

    /**
     * Stays 0 until setGroup is called.
     */
    public long m_groupId;

    public PlaceDetailsQuery m_query;

    /**
     * Constructor. Keeps track of the response's type.
     *
     * @param type Response type.
     */
    public Request(@NonNull final Class<T> type) {
        m_type = type;
    }

    /**
     * Cancel the query.
     */
    public void cancel() {
        m_isCancelled = true;

        // Cancelling still reports to the attached query, with a null value.
        done(null);
    }

    /**
     * Executes the request.
     *
     * @return Response of type T.
     */
    public abstract T execute();

    /**
     * Routes the response to the attached query, if any.
     *
     * @param response Response to follow through.
     */
    public void done(@Nullable final Response response) {
        T value = null;
        // A null response, or one of another type, reaches the query as null instead of failing
        // the cast.
        if (response != null && m_type.isAssignableFrom(response.getClass())) {
            value = m_type.cast(response);
        }

        // Read once so the null check and the call use the same query.
        final PlaceDetailsQuery query = m_query;

        if (query == null) {
            return;
        }

        query.done(this, value);
    }

    /**
     * @return Group this request belongs to.
     */
    public long getGroup() {
        return m_groupId;
    }

    /**
     * Retrieve key to be used in the cache for this request. Requests with same key will be considered
     * the same.
     *
     * @return Key to be used in the cache.
     */
    public abstract String getCacheKey();

    /**
     * @return Query attached.
     */
    public PlaceDetailsQuery getQuery() {
        return m_query;
    }

    /**
     * @return Expected response type.
     */
    @NonNull
    public Class<T> getResponseType() {
        return m_type;
    }

    /**
     * This value signifies if the cache needs to be checked or not.
     *
     * @return {@code true} if the cache should be checked, else {@code false}
     */
    public boolean isCacheUsed() {
        return m_useCache;
    }

    /**
     * Return whether the query is canceled or not.
     *
     * @return {@code true} if its canceled else {@code false}.
     */
    public boolean isCancelled() {
        return m_isCancelled;
    }

    /**
     * Query can return raw response and is required for caching. If that is not the case, override
     * this method and return empty string.
     *
     * @return String containing raw response.
     */
    @NonNull public abstract String getRawResponse();

    /**
     * Set group for the request.
     *
     * @param group Identifier for group to which this request belongs.
     */
    public void setGroup(final long group) {
        m_groupId = group;
    }

    /**
     * Associate query with this request. All responses should be routed through the query.
     *
     * @param query Query to associate with the request.
     */
    public void setQuery(@NonNull final PlaceDetailsQuery query) {
        m_query = query;
    }

    /**
     * Set the value determining if a cache should be checked or not.
     *
     * @param useCache signifies if the cache should be used or not.
     */
    public void setUseCache(final boolean useCache) {
        m_useCache = useCache;
    }

}
