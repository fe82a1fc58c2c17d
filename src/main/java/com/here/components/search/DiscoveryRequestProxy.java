/*
 * Base for discovery-style search proxies. A subclass supplies the DiscoveryRequest, and execute
 * runs it through RequestProxy and turns the raw DiscoveryResultPage into a SearchResultSet of
 * LocationPlaceLink objects. The conversion builds each link with LocationPlaceLinkFactory and
 * resolves its favorite status. For requests run while online connections were not allowed, it
 * also drops repeated results.
 */
package com.here.components.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.DiscoveryRequest;
import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.PlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.favorites.FavoritesUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DiscoveryRequest} proxy class with here.SDK RequestProxy enhancements.
 * The usual flow involves setting up a {@link DiscoveryRequest} proxy in the subclass and then
 * executing the request by calling execute().
 *
 */
public abstract class DiscoveryRequestProxy
        <X extends DiscoveryRequest> extends RequestProxy<X, DiscoveryResultPage> {

    /**
     * Used to create the LocationPlaceLinkFactory for each page that is converted.
     */
    @NonNull
    public final Context m_context;

    /**
     * @param context should be an Application, Activity or Service context.
     */
    public DiscoveryRequestProxy(@NonNull Context context) {
        m_context = context;
    }

    /**
     * Convert search API result items to place links
     *
     * @param resultPage could be null in case of errors.
     */
    @NonNull
    private SearchResultSet createResultSetForPage(
        @Nullable DiscoveryResultPage resultPage,
        ErrorCode errorCode
    ) {
        List<LocationPlaceLink> placeLinks = new ArrayList<>();
        if (resultPage == null) {
            // A missing page, as on an error, gives an empty result set instead of failing.
            return new SearchResultSet();
        }
        List<PlaceLink> mapPlaceLinkList = resultPage.getPlaceLinks();

        List<String> duplicateList = new ArrayList<>();
        LocationPlaceLinkFactory placeLinkFactory = new LocationPlaceLinkFactory(m_context);
        for (PlaceLink mapPlaceLink : mapPlaceLinkList) {
            LocationPlaceLink locationPlaceLink =
                    placeLinkFactory.fromPlaceLink(Preconditions.checkNotNull(mapPlaceLink));
            // Duplicates are filtered only when online connections were disallowed at execution
            // time, as recorded by RequestProxy.execute. Online results pass through unfiltered.
            if (!isOnlineRequest()) {
                // The key joins name, vicinity and category id with a fixed separator. For
                // example, results A, B, A, where both A entries share the same key, yield A, B:
                // the first occurrence is kept.
                String responseDup = locationPlaceLink.getName() +
                        "\\U00d7" + locationPlaceLink.getVicinity() +
                        "\\U00d7" + locationPlaceLink.getCategoryId();
                if (duplicateList.contains(responseDup)) {
                    continue;
                }
                duplicateList.add(responseDup);
            }
            FavoritesUtils.resolveFavoriteStatus(locationPlaceLink);
            placeLinks.add(locationPlaceLink);
        }

        return new SearchResultSet(placeLinks);
    }

    public void execute(@NonNull final RequestCompletedListener requestCompletedListener) {
        // Wraps the caller's listener so it always receives a result set, possibly empty, and a
        // non-null error code, with null mapped to UNKNOWN.
        execute((DiscoveryResultPage resultPage, ErrorCode errorCode) ->
                requestCompletedListener.onCompleted(
                        createResultSetForPage(resultPage, errorCode),
                        errorCode == null ? ErrorCode.UNKNOWN : errorCode));
    }

    public interface RequestCompletedListener {
        void onCompleted(@NonNull SearchResultSet searchResultSet,
                @NonNull ErrorCode errorCode);
    }
}
