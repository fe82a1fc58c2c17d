/*
 * Entry point for creating search request proxies. Each create method forwards to the current
 * delegate, which by default builds the proxies directly with new. Replacing the delegate through
 * setDelegate changes what every later creation call on that factory returns, including for all
 * code that uses INSTANCE.
 */
package com.here.components.search;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Allows the instantiation of RequestProxy objects according to some injectable
 * delegate.
 */

public class RequestProxyFactory {

    /**
     * Shared instance whose delegate can be changed, so a swap here is seen by all code holding
     * this instance.
     */
    public static final RequestProxyFactory INSTANCE = new RequestProxyFactory();

    /**
     * The default delegate passes the context and search term unchanged to each proxy's
     * constructor.
     */
    public RequestProxyDelegate m_delegate = new RequestProxyDelegate() {
        @NonNull
        public ExploreRequestProxy createExploreRequestProxy(@NonNull Context context) {
            return new ExploreRequestProxy(context);
        }

        @NonNull
        public SearchRequestProxy createSearchRequestProxy(
            @NonNull Context context,
            @NonNull String searchTerm
        ) {
            return new SearchRequestProxy(context, searchTerm);
        }

        @NonNull
        public TextAutoSuggestionRequestProxy createTextAutoSuggestionRequestProxy(
            @NonNull String searchTerm
        ) {
            return new TextAutoSuggestionRequestProxy(searchTerm);
        }

        @NonNull
        public TextSuggestionRequestProxy createTextSuggestionRequestProxy(
            @NonNull String searchTerm
        ) {
            return new TextSuggestionRequestProxy(searchTerm);
        }
    };

    @NonNull
    public ExploreRequestProxy createExploreRequestProxy(@NonNull Context context) {
        // Each create method reads the delegate at call time rather than caching it.
        return m_delegate.createExploreRequestProxy(context);
    }

    @NonNull
    public SearchRequestProxy createSearchRequestProxy(
        @NonNull Context context,
        @NonNull String searchTerm
    ) {
        return m_delegate.createSearchRequestProxy(context, searchTerm);
    }

    @NonNull
    public TextAutoSuggestionRequestProxy createTextAutoSuggestionRequestProxy(
        @NonNull String searchTerm
    ) {
        return m_delegate.createTextAutoSuggestionRequestProxy(searchTerm);
    }

    @NonNull
    public TextSuggestionRequestProxy createTextSuggestionRequestProxy(
        @NonNull String searchTerm
    ) {
        return m_delegate.createTextSuggestionRequestProxy(searchTerm);
    }

    @NonNull
    public RequestProxyDelegate getDelegate() {
        return m_delegate;
    }

    public void setDelegate(@NonNull RequestProxyDelegate delegate) {
        // Takes effect on the next create call; proxies created earlier are unaffected.
        m_delegate = delegate;
    }
}
