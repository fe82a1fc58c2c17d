/*
 * Builds the local part of a suggestion list by merging recent entries with nearby favorite
 * places. The subclass supplies raw recents through getRecents, which are wrapped as
 * SearchSuggestion objects; getCollectedPlaces picks at most two favorites matching the query near
 * m_searchCenter. The merge puts collected places first and appends recents, dropping any recent
 * place equal to a collected one. m_searchCenter must be set through setSearchCenter before
 * favorites can appear; while it is null only recents are returned.
 */
package com.here.components.search;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Category;
import com.here.components.collections.CollectionManager;
import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.recents.RecentsManager;
import com.here.scbedroid.datamodel.favoritePlace;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for suggestion helpers.
 */
public abstract class SuggestionHelper {
	/**
	 * Upper bound on favorite places fetched from the collection manager per query. Of those, at
	 * most two survive the proximity filter.
	 */
	public static final int SUGGESTION_SIZE = 20;
    public static final int RECENT_SIZE = 20;
    /**
     * Max distance between the search center and a collected place to filter out
     * items that are too far away.
     */
    public static final float PROXIMITY_IN_METERS = 50 * 1609.344f; // 50 miles

    /**
     * Context for building DisplayablePlaceLink and LocationPlaceLinkFactory instances.
     */
    @NonNull
    public final Activity m_activity;
    /**
     * While null, getCollectedPlaces returns an empty list, so suggestions come from recents only.
     */
    @Nullable
    public GeoCoordinate m_searchCenter;
    @NonNull
    public final RecentsManager m_recentsManager;

    public SuggestionHelper(@NonNull final Activity activity) {
        m_activity = Preconditions.checkNotNull(activity);
        m_recentsManager = Preconditions.checkNotNull(RecentsManager.instance());
    }

    /**
     * Sets geo coordinate of the search results center.
     *
     * @param coord Coordinate of the search center
     */
    public void setSearchCenter(@Nullable final GeoCoordinate coord) {
        m_searchCenter = coord;
    }

    /**
     * Entries may be of any type; createSearchSuggestions keeps only LocationPlaceLink, String and
     * Category items and silently drops the rest.
     */
    public abstract List<Object> getRecents(String query);

    /**
     * Get recent suggestions and places with maximum distance
     * from search center containing query,
     * if distance is available merges them(avoids duplicates)
     *
     */
    public List<SearchSuggestion> getSuggestionsFromCollectionsAndRecents(final String query) {
        // Recents are fetched before collected places, but in the merged result they come after
        // them.
        final List<SearchSuggestion> searchSuggestions = getSearchSuggestionsFromRecents(query);

        final List<SearchSuggestion> collectedPlaces = getCollectedPlaces(query);
        return dedupRecentsAndCollPlaces(searchSuggestions, collectedPlaces);
    }

    /**
     * Filters out duplicates(on one category field comparison) from recentVenues
     * and return list containing all elements of coll places + others from recentVenues.
     *
     */
    // @Nullable flagged as field not guaranteed to be non null
    @NonNull
    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private List<SearchSuggestion> dedupRecentsAndCollPlaces(@NonNull
                                                             final List<SearchSuggestion> recentVenues,
                                                             @NonNull final
                                                             List<SearchSuggestion> placeLinkSuggestions) {
        // The collected list is mutated and returned rather than copied. Example: collected [A, B]
        // and recents ["pizza", A2], where A2 has the same id as A, gives [A, B, "pizza"]. Text
        // and category recents are never dropped.
        final List<SearchSuggestion> tempList = new ArrayList<>(recentVenues.size());
        for (final SearchSuggestion searchSuggestion : recentVenues) {
            if (searchSuggestion.getPlaceLink() != null) {
                final LocationPlaceLink recentLink = searchSuggestion.getPlaceLink().getLink();
                if (!isPlaceLinkInCollection(placeLinkSuggestions, recentLink)) {
                    tempList.add(searchSuggestion);
                }
            } else {
                tempList.add(searchSuggestion);
            }
        }
        placeLinkSuggestions.addAll(tempList);
        return placeLinkSuggestions;
    }

    /**
     * Check if placeLink is equal to any element(location place link)
     *
     * @param placeLinks list of SearchSuggestion
     * @param placeLink  PlaceLink
     * @return boolean true if contains,false otherwise
     */
    @SuppressWarnings("PMD")
    private boolean isPlaceLinkInCollection(List<SearchSuggestion> placeLinks,
                                            LocationPlaceLink placeLink) {
        // Only place-link suggestions can match; text and category entries are skipped.
        for (final SearchSuggestion searchSuggestion : placeLinks) {
            final DisplayablePlaceLink displayablePlaceLink = searchSuggestion.getPlaceLink();
            if (displayablePlaceLink == null) {
                continue;
            }

            final LocationPlaceLink link = displayablePlaceLink.getLink();
            if (arePlacesEqual(placeLink, link)) {
                return true;
            }
        }
        return false;
    }

    private boolean arePlacesEqual(LocationPlaceLink place1, LocationPlaceLink place2) {
        // Ids decide only when both links carry a places id and both ids are non-empty. If both
        // ids are present but differ, the result is false even when name and vicinity match.
        if (place1.hasPlacesId && place2.hasPlacesId){
            if (!TextUtils.isEmpty(place1.getId()) && !TextUtils.isEmpty( place2.getId())) {
                return place1.getId().equals(place2.getId());
            }
        }
        // name + vicinity
       return place1.getName() != null && place1.getName().equals(place2.getName()) &&
                place1.getVicinity() != null && place1.getVicinity().equals(place2.getVicinity());
    }

    /**
     * Get recent suggestions from recents manager.
     *
     * @param query Search query.
     * @return List of suggestions.
     */
    @NonNull
    private List<SearchSuggestion> getSearchSuggestionsFromRecents(String query) {
        final List<Object> recents = getRecents(query);
        return createSearchSuggestions(recents);
    }

    @NonNull
    private List<SearchSuggestion> createSearchSuggestions(List<Object> recents) {
        final List<SearchSuggestion> suggestionsList = new ArrayList<>(recents.size());
        for (final Object recent : recents) {
            if (recent instanceof LocationPlaceLink) {
                // Place recents get an icon and a distance from the current position before
                // wrapping.
                final DisplayablePlaceLink dpl = getDisplayablePlaceLink(
                        (LocationPlaceLink) recent);
                suggestionsList.add(new SearchSuggestion(dpl));
            } else if (recent instanceof String) {
                suggestionsList.add(new SearchSuggestion((String) recent));
            } else if (recent instanceof Category) {
                suggestionsList.add(new SearchSuggestion((Category) recent));
            }
        }
        return suggestionsList;
    }

    private DisplayablePlaceLink getDisplayablePlaceLink(final LocationPlaceLink link) {
        final DisplayablePlaceLink displayablePlaceLink = new DisplayablePlaceLink(m_activity, link);
        displayablePlaceLink.loadIcon();
        displayablePlaceLink.updateDistance(m_activity, DisplayableMapObject.DistanceUpdateType.USE_CURRENT_POSITION);
        return displayablePlaceLink;
    }

    /**
     * Strict comparison: with PROXIMITY_IN_METERS equal to 50 × 1609.344 = 80467.2 metres, a place
     * exactly that far away is excluded.
     */
    private boolean isCloseEnough(final double distance) {
        return (distance < PROXIMITY_IN_METERS);
    }

    private List<SearchSuggestion> getCollectedPlaces(String query) {

        final List<SearchSuggestion> potentialSuggestions = new ArrayList<>();
        final CollectionManager collectionManager = CollectionManager.instance();
        // Any missing input gives an empty list rather than an error: no search center, empty
        // query, no collection manager, or collection data not yet loaded.
        if (m_searchCenter == null || TextUtils.isEmpty(query) || collectionManager == null
                || !collectionManager.isDataLoaded()) {
            return potentialSuggestions;
        }

        final List<favoritePlace> places =
                collectionManager.findFavoritePlacesWithText(query, SUGGESTION_SIZE);
        final LocationPlaceLinkFactory placeLinkFactory = new LocationPlaceLinkFactory(m_activity);

        // Keep at most the two closest places
        int maxReturnCount = 2;
        // Two-slot buffer kept sorted by distance from the search center, slot 0 nearest. Example
        // with distances 30 km, 10 km, 20 km: 30 fills slot 0; 10 shifts 30 to slot 1 and takes
        // slot 0; 20 beats slot 1's 30 and replaces it. The result is [10, 20].
        final LocationPlaceLink[] closePlaces = new LocationPlaceLink[maxReturnCount];
        final double[] distances = new double[maxReturnCount];
        for (final favoritePlace place : places) {
            final LocationPlaceLink link = placeLinkFactory.fromScbeFavorite(place);
            final GeoCoordinate position = (link != null) ? link.getPosition() : null;
            // Favorites that cannot be converted, or that have no position, are skipped.
            if (position == null) {
                continue;
            }

            // Already checked non-null at the top of the method.
            double distance = Preconditions.checkNotNull(m_searchCenter).distanceTo(position);
            if (isCloseEnough(distance)) {
                if (closePlaces[0] == null) {
                    closePlaces[0] = link;
                    distances[0] = distance;
                } else if (distance < distances[0]) {
                    closePlaces[1] = closePlaces[0];
                    distances[1] = distances[0];
                    closePlaces[0] = link;
                    distances[0] = distance;
                } else if (closePlaces[1] == null || distance < distances[1]) {
                    closePlaces[1] = link;
                    distances[1] = distance;
                }
            }
        }

        // Try to find two close places
        DisplayablePlaceLink displayablePlaceFirst = null;
        DisplayablePlaceLink displayablePlaceSecond = null;
        // Slot 1 is only ever filled after slot 0, so a lone second place cannot occur.
        if (closePlaces[0] != null) {
            displayablePlaceFirst = getDisplayablePlaceLink(closePlaces[0]);
        }
        if (closePlaces[1] != null) {
            displayablePlaceSecond = getDisplayablePlaceLink(closePlaces[1]);
        }
        if (displayablePlaceFirst != null && displayablePlaceSecond != null) {
            // Order is re-checked using the distances that updateDistance computed rather than
            // distances from the search center. The pair is swapped only when both are available
            // and the second is nearer; otherwise search-center order stands.
            if (displayablePlaceFirst.isDistanceAvailable() && displayablePlaceSecond.isDistanceAvailable() &&
                    displayablePlaceSecond.getAbsoluteDistance() < displayablePlaceFirst.getAbsoluteDistance()) {
                potentialSuggestions.add(new SearchSuggestion(displayablePlaceSecond));
                potentialSuggestions.add(new SearchSuggestion(displayablePlaceFirst));
                return potentialSuggestions;
            }
            potentialSuggestions.add(new SearchSuggestion(displayablePlaceFirst));
            potentialSuggestions.add(new SearchSuggestion(displayablePlaceSecond));
            return potentialSuggestions;
        }

        // Otherwise add the single place found, if any
        if (displayablePlaceFirst != null) {
            potentialSuggestions.add(new SearchSuggestion(displayablePlaceFirst));
        }

        return potentialSuggestions;
    }

}
