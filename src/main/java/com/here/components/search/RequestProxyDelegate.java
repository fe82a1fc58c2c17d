/*
 * Factory contract for creating the four search request proxies from a context, a search term or
 * both. RequestProxyFactory forwards every creation call to an implementation of this interface.
 */
package com.here.components.search;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RequestProxyDelegate {

    @NonNull
    ExploreRequestProxy createExploreRequestProxy(@NonNull Context context);

    @NonNull
    SearchRequestProxy createSearchRequestProxy(
        @NonNull Context context,
        @NonNull String searchTerm
    );

    @NonNull
    TextAutoSuggestionRequestProxy createTextAutoSuggestionRequestProxy(
        @NonNull String searchTerm
    );

    @NonNull
    TextSuggestionRequestProxy createTextSuggestionRequestProxy(@NonNull String searchTerm);
}
