/*
 * Keeps registered LocationPlaceLinks in step with the favorites held by a CollectionManager.
 * Links are held through weak references, so registering one does not keep it alive; cleared
 * references are pruned on register, unregister and favorite-change events. After init attaches
 * the event listener, a data load re-resolves every link against the manager. An added favorite is
 * matched against links that have no favorite yet, and a deleted favorite is removed from every
 * link carrying the same local id. Until init runs, m_collectionManager is null, so resolving
 * against it leaves links untouched.
 */
package com.here.components.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceForeignId;
import com.nokia.scbe.droid.datamodel.ScbeObject;
import com.here.scbedroid.datamodel.favoritePlace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Handles the linking of favorite places and location place links, taking care of the changes
 * of the collection manager state.
 */
public class LocationPlaceLinkCollectionHelper {

    /**
     * Guarded by synchronizing on the list itself; every access in this class takes that lock.
     */
    public final ArrayList<WeakReference<LocationPlaceLink>>
            m_links = new ArrayList<>();
    /**
     * Does nothing until init registers it with a CollectionManager.
     */
    public final CollectionManager.EventListener m_eventListener =
            new CollectionManager.SimpleEventListener() {
                @Override
                public void onDataLoaded() {
                    updateFavoriteStatusForAllLinks();
                }

                @Override
                public void onFavoritePlaceChanged(
                        final favoritePlace favoritePlace,
                        final CollectionManager.FavoritePlaceChangedAction action
                ) {
                    // A change event without a favorite place is ignored.
                    if (favoritePlace == null) {
                        return;
                    }

                    // Actions other than DELETE and ADD leave links unchanged.
                    if (action == CollectionManager.FavoritePlaceChangedAction.DELETE) {
                        unfavoriteAllPlacesWithLocalId(favoritePlace.localId);
                    } else if (action == CollectionManager.FavoritePlaceChangedAction.ADD) {
                        markAsFavoriteSamePlaces(favoritePlace);
                    }
                }
            };
    public CollectionManager m_collectionManager;

    private void markAsFavoriteSamePlaces(@NonNull final favoritePlace newFavorite) {
        // Remove references to objects that no longer exist
        removeGoneReferences();

        final ArrayList<WeakReference<LocationPlaceLink>> links;
        synchronized (m_links) {
            // A shallow copy is taken under the lock and walked outside it, so setFavorite calls
            // run without holding m_links and registrations are not blocked meanwhile.
            links = (ArrayList<WeakReference<LocationPlaceLink>>) m_links.clone();
        }

        for (WeakReference<LocationPlaceLink> wr : links) {
            LocationPlaceLink link = wr.get();
            if (link == null) {
                continue;
            }
            // Links that already have a favorite keep it; an added favorite never replaces an
            // existing match.
            if (link.favorite != null) {
                continue;
            }
            resolveFavoriteStatus(link, newFavorite);
        }
    }

    private void removeGoneReferences() {
        synchronized (m_links) {
            // Prunes entries whose link has been garbage collected.
            for (int i = 0; i < m_links.size(); i++) {
                final WeakReference<LocationPlaceLink> ref = m_links.get(i);
                final LocationPlaceLink locationPlaceLink = ref.get();
                if (locationPlaceLink == null) {
                    m_links.remove(i);
                    // Stepping back keeps the element that shifted into slot i from being skipped.
                    // For example, with three entries and slot 1 cleared, the old slot 2 moves to
                    // 1, i becomes 0, and the loop's increment rechecks slot 1.
                    --i;
                }
            }
        }
    }

    /**
     * Link the place link to the given scbe favorite if both refer to the same place.
     */
    public static void resolveFavoriteStatus(
            @NonNull final LocationPlaceLink link,
            @NonNull final favoritePlace placeToImport
    ) {
        // Tries three matches in order, each only when the one before fails: places id ignoring
        // case, then equal foreign ids, then same name within the same-place distance. This
        // overload only ever sets a favorite; it never clears one.
        final String placesId = link.getId();
        if (link.hasPlacesId
                && placesId != null
                && !placesId.isEmpty()
                && placeToImport.placesId != null
                && placesId.equalsIgnoreCase(placeToImport.placesId)) {
            link.setFavorite(placeToImport);
        } else {
            // check if place links foreign id matches favoritePlace's
            PlaceForeignId placeForeignId = link.foreignId;
            if (placeForeignId != null &&
                    placeForeignId.equals(PlaceForeignId.fromFavoritePlace(placeToImport))
            ) {
                link.setFavorite(placeToImport);
            } else {
                // check if link's unchangeable name is the same as the scbe favorite's
                if (link.placeName != null
                        && placeToImport.name.trim().equalsIgnoreCase(link.placeName)) {
                    // then check the distance to the scbe favorite's position, allowing
                    // a bit of variance
                    if (placeToImport.location != null
                            && placeToImport.location.position != null) {
                        final com.here.android.mpa.common.GeoCoordinate scbeFavoriteCoordinate =
                                new com.here.android.mpa.common.GeoCoordinate(
                                        placeToImport.location.position.latitude,
                                        placeToImport.location.position.longitude);
                        final com.here.android.mpa.common.GeoCoordinate locationPlaceCoord =
                                link.placeData.getCoordinate();

                        // A link without a coordinate cannot match by distance, so it stays
                        // unchanged.
                        if (locationPlaceCoord != null) {
                            double distance = locationPlaceCoord
                                    .distanceTo(scbeFavoriteCoordinate);
                            // The limit is inclusive: a distance exactly equal to
                            // SAME_PLACE_DISTANCE_M counts as the same place.
                            if (distance <= CollectionManager.SAME_PLACE_DISTANCE_M) {
                                link.setFavorite(placeToImport);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every registered link whose favorite has this local id, which can be more than one
     * link.
     */
    private void unfavoriteAllPlacesWithLocalId(final int localId) {

        removeGoneReferences();

        final ArrayList<WeakReference<LocationPlaceLink>> links;
        synchronized (m_links) {
            links = (ArrayList<WeakReference<LocationPlaceLink>>) m_links.clone();
        }

        for (WeakReference<LocationPlaceLink> wr : links) {
            LocationPlaceLink link = wr.get();
            if (link == null) {
                continue;
            }

            final ScbeObject favoriteOfLocationPlaceLink = link.favorite;
            // Only the local id is compared, so the deleted favorite's other fields do not matter.
            if (favoriteOfLocationPlaceLink != null
                    && favoriteOfLocationPlaceLink.localId == localId) {
                link.setFavorite(null);
            }
        }
    }

    private void updateFavoriteStatusForAllLinks() {
        // Unlike the event paths, this walks the list under its lock without copying it, so each
        // setFavorite call runs while m_links is held. Cleared references are skipped here, not
        // removed.
        synchronized (m_links) {
            for (int i = 0; i < m_links.size(); i++) {
                final WeakReference<LocationPlaceLink> ref = m_links.get(i);
                final LocationPlaceLink link = ref.get();
                if (link == null) {
                    continue;
                }

                // Uses the CollectionManager overload, which can also clear a link's favorite.
                // Before init, m_collectionManager is null and the call returns without changing
                // anything.
                resolveFavoriteStatus(link, m_collectionManager);
            }
        }
    }

    /**
     * Must be called before events reach this helper; it is the only place that sets
     * m_collectionManager.
     */
    public void init(@NonNull final CollectionManager collectionManager) {
        m_collectionManager = collectionManager;
        m_collectionManager.addEventListener(m_eventListener);
    }

    public void register(@NonNull final LocationPlaceLink locationPlaceLink) {
        // Duplicates are not checked for: a link registered twice appears twice, and one
        // unregister removes only the first entry.
        removeGoneReferences();
        synchronized (m_links) {
            m_links.add(new WeakReference<LocationPlaceLink>(locationPlaceLink));
        }
    }

    public void unregister(@NonNull final LocationPlaceLink locationPlaceLink) {
        removeGoneReferences();
        synchronized (m_links) {
            final ListIterator<WeakReference<LocationPlaceLink>> iterator = m_links.listIterator();
            while (iterator.hasNext()) {

                WeakReference<LocationPlaceLink> ref = iterator.next();
                final LocationPlaceLink registeredLink = ref.get();

                // Compared by identity, not equals, and the loop stops at the first hit.
                if (registeredLink != null && registeredLink == locationPlaceLink) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Looks the link up in the manager: first by foreign id, then by places id, then by name and
     * location. Unlike the favoritePlace overload, this one can set the favorite to null.
     */
    public static void resolveFavoriteStatus(
            @NonNull final LocationPlaceLink link,
            @Nullable final CollectionManager collectionManager) {

        if (collectionManager == null) {
            return;
        }

        PlaceForeignId placeForeignId = link.foreignId;
        if (placeForeignId != null) {
            // Check if we can resolve this link using the foreign id
            favoritePlace fpByForeignId =
                    collectionManager.favoritePlaceWithPlacesForeignId(placeForeignId);
            // A foreign-id match wins immediately; a miss falls through to the places-id lookup.
            if (fpByForeignId != null) {
                link.setFavorite(fpByForeignId);
                return;
            }
        }

        final String placesId = link.getId();
        if (link.hasPlacesId && placesId != null && !placesId.isEmpty()) {

            final favoritePlace fpByPlaceId =
                    collectionManager.favoritePlaceWithPlaceId(placesId);
            // Adjust link with the result of the favorite place lookup
            if (fpByPlaceId != null || !placesId.startsWith("loc-")) {
                link.setFavorite(fpByPlaceId);
                return;
            }
        }

        // If places id lookup failed, check if favorite places have same place and name
        if (link.placeName != null) {
            // The lookup may return null, and that null is written to the link, clearing any
            // earlier favorite.
            final favoritePlace favoritePlaceFound =
                    collectionManager.favoritePlaceByNameAndLocation(
                            link.placeData.getCoordinate(),
                            link.placeName);
            link.setFavorite(favoritePlaceFound);
        } else {
            // With no name to search by, the link ends up with no favorite.
            link.setFavorite(null);
        }
    }
}
