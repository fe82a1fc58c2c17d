/*
 * Builds discovery, lookup and suggestion requests for the search feature and starts them. Each
 * request method gets a fresh proxy from the injected factory, copies only the options that are
 * set onto it, executes it with the caller's listener and returns the proxy so the caller can keep
 * hold of it. Text searches are also reported to the analytics store: once when issued, and again
 * with the result set when they succeed. Place lookups by sharing ID skip the proxies and remap
 * the platform's error code before it reaches the listener.
 */
package com.here.components.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Category;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.PlaceRequest;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.utils.Preconditions;

import java.util.Map;

/**
 * Option holders are plain mutable structs whose null fields mean "leave the request's own
 * default".
 */
public class SearchDataStore {
    public static class ExploreOptions extends SearchOptions {
        public @Nullable Category m_category;
    }

    public static class SearchOptions {
        public @Nullable GeoBoundingBox m_searchArea;
        public @Nullable GeoCoordinate m_searchCenter;
        @Nullable
        public Map<String, String> m_customHeaders;
    }

    public static class SuggestOptions {
        public @Nullable GeoCoordinate m_suggestCenter;
        public int m_collectionsSize;
    }

    public final @NonNull Context m_context;
    public final @NonNull SearchAnalyticsDataStore m_analyticsDataStore;
    public final @NonNull RequestProxyFactory m_requestProxyFactory;

    /**
     * Uses the shared factory instance; the three-argument constructor lets another factory be
     * supplied.
     */
    public SearchDataStore(final @NonNull Context context,
                           final @NonNull SearchAnalyticsDataStore analyticsDataStore) {
        this(context, analyticsDataStore, RequestProxyFactory.INSTANCE);
    }

    public SearchDataStore(final @NonNull Context context,
                           final @NonNull SearchAnalyticsDataStore analyticsDataStore,
                           final @NonNull RequestProxyFactory requestProxyFactory) {
        m_context = context;
        m_analyticsDataStore = analyticsDataStore;
        m_requestProxyFactory = requestProxyFactory;
    }

    public @NonNull
    ExploreRequestProxy explore(final ExploreOptions options,
                                final DiscoveryRequestProxy.RequestCompletedListener listener) {
        final ExploreRequestProxy requestProxy = m_requestProxyFactory.
                createExploreRequestProxy(m_context);
        // Viewport and center are applied only when present, so an unset option never overwrites
        // the proxy's default.
        if (options.m_searchArea != null) {
            requestProxy.setMapViewport(options.m_searchArea);
        }
        if (options.m_searchCenter != null) {
            requestProxy.setSearchCenter(options.m_searchCenter);
        }
        // Category is passed on even when null, unlike the other options.
        requestProxy.setCategory(options.m_category);
        requestProxy.execute(listener);
        return requestProxy;
    }

    public @NonNull
    PlaceRequest lookup(final @NonNull String locationId,
                        final @NonNull ResultListener<Place> listener) {
        // The request is checked for null before use, so a failed creation throws here instead of
        // in execute.
        final PlaceRequest request = Preconditions.checkNotNull(Extras.RequestCreator
                .createPlaceBySharingId(locationId));
        request.execute((final Place place, final ErrorCode originalErrorCode) ->
            listener.onCompleted(place, processLookupError(originalErrorCode)));
        return request;
    }

    public @NonNull
    SearchRequestProxy search(final @NonNull String query,
                              final @NonNull SearchOptions options,
                              final @NonNull DiscoveryRequestProxy.RequestCompletedListener listener) {
        final SearchRequestProxy requestProxy = m_requestProxyFactory.
                createSearchRequestProxy(m_context, query);
        if (options.m_searchArea != null) {
            requestProxy.setMapViewport(options.m_searchArea);
        }
        if (options.m_searchCenter != null) {
            requestProxy.setSearchCenter(options.m_searchCenter);
        }
        if (options.m_customHeaders != null) {
            requestProxy.setCustomHeaders(options.m_customHeaders);
        }
        // Setters must run before execute, since the request is sent with whatever state it has at
        // that point. The wrapped listener logs the result set only for ErrorCode.NONE but
        // forwards every outcome to the caller.
        requestProxy.execute((SearchResultSet resultSet, ErrorCode errorCode) -> {
            if (errorCode == ErrorCode.NONE) {
                m_analyticsDataStore.log(requestProxy, resultSet);
            }
            listener.onCompleted(resultSet, errorCode);
        });
        // Logs the issued request itself, separately from the result logging done in the callback.
        m_analyticsDataStore.log(requestProxy);
        return requestProxy;
    }

    public @NonNull
    TextSuggestionRequestProxy suggest(final @NonNull String text, final @NonNull SuggestOptions options,
                                       final @NonNull TextSuggestionRequestProxy.RequestCompletedListener listener) {
        final TextSuggestionRequestProxy requestProxy = m_requestProxyFactory.
                createTextSuggestionRequestProxy(text);
        if (options.m_suggestCenter != null) {
            requestProxy.setSearchCenter(options.m_suggestCenter);
        }
        // Zero or negative sizes are ignored, keeping the proxy's default collection size.
        if (options.m_collectionsSize > 0) {
            requestProxy.setCollectionSize(options.m_collectionsSize);
        }
        requestProxy.execute(listener);
        return requestProxy;
    }

    /**
     * Overload picked by the listener type; it builds an auto-suggestion proxy but applies the
     * options in the same way.
     */
    public @NonNull
    TextAutoSuggestionRequestProxy suggest(final @NonNull String text, final @NonNull SuggestOptions options,
                                           final @NonNull TextAutoSuggestionRequestProxy.RequestCompletedListener listener) {
        final TextAutoSuggestionRequestProxy requestProxy = m_requestProxyFactory.
                createTextAutoSuggestionRequestProxy(text);
        if (options.m_suggestCenter != null) {
            requestProxy.setSearchCenter(options.m_suggestCenter);
        }
        if (options.m_collectionsSize > 0) {
            requestProxy.setCollectionSize(options.m_collectionsSize);
        }
        requestProxy.execute(listener);
        return requestProxy;
    }

    /**
     * Because && binds tighter than ||, the first branch runs when online use is allowed and the
     * network is connected, or when the code is anything other than BAD_REQUEST. In that branch
     * NONE, BAD_REQUEST and NETWORK_COMMUNICATION pass through and every other code becomes
     * UNKNOWN. Only a BAD_REQUEST while offline or with online use disallowed reaches the else
     * branch and is reported as NETWORK_COMMUNICATION. Example: BAD_REQUEST while disconnected
     * gives NETWORK_COMMUNICATION, and the same code while connected stays BAD_REQUEST.
     */
    private ErrorCode processLookupError(final @NonNull ErrorCode originalErrorCode) {
        if (GeneralPersistentValueGroup.getInstance().
                AllowOnlineConnection.get() && NetworkManager
                .getInstance()
                .isConnected() || originalErrorCode != ErrorCode.BAD_REQUEST) {
            switch (originalErrorCode) {
                case NONE:
                    // Follow on
                case BAD_REQUEST:
                    // Follow on
                case NETWORK_COMMUNICATION:
                    return originalErrorCode;
                default:
                    return ErrorCode.UNKNOWN;
            }
        } else {
            return ErrorCode.NETWORK_COMMUNICATION;
        }
    }

    public static final @NonNull
    Class<SearchDataStore> STORE = SearchDataStore.class;
}
