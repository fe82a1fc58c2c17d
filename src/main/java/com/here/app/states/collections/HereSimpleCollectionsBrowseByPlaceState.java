/*
 * Shows the collections that contain one favorite place. getCollections finds that place lazily
 * from the state's BrowseCollectionsByPlaceStateIntent and caches it in place. It looks first at
 * the intent's place link, then searches by place id, then by coordinate and name through the
 * CollectionManager. It then asks the manager for that place's collections. onStart must run
 * first, because it installs the typed intent in browseIntent and replaces the parent's generic
 * title with the place name.
 */
package com.here.app.states.collections;

import android.text.TextUtils;
import android.util.Log;

import com.here.collections.states.SimpleCollectionsBrowseState;
import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateIntent;
import com.here.components.widget.TopBarView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.scbedroid.datamodel.collection;
import com.here.scbedroid.datamodel.favoritePlace;

import com.here.components.collections.CollectionManager;

import java.util.Collections;
import java.util.List;

public class HereSimpleCollectionsBrowseByPlaceState
        extends HereSimpleCollectionsBrowseState {

    public static final String TAG6 = HereSimpleCollectionsBrowseByPlaceState.class
                                               .getSimpleName();

    /**
     * Kept here as well as handed to the parent; every place lookup and collection listing in this
     * class goes through it.
     */
    public final CollectionManager collectionsManager;

    /**
     * Assigned in onStart. getCollections reads the link, id, coordinate and name from it, and
     * writes missing ones back into it.
     */
    public BrowseCollectionsByPlaceStateIntent browseIntent;
    /**
     * Cached result of the lookup in getCollections; once it is non-null, later calls skip the
     * lookup and list its collections directly.
     */
    public favoritePlace place;

    /**
     * Constructs a HereSimpleCollectionsBrowseByPlaceState object.
     *
     * @param mapActivity the hosting activity
     */
    public HereSimpleCollectionsBrowseByPlaceState(MapStateActivity mapActivity,
                                                   CollectionManager collectionsManager) {
        super(mapActivity,collectionsManager);
        this.collectionsManager = collectionsManager;
        // Marks the inherited list as filtered by place.
        filter = SimpleCollectionsBrowseState.ListFilter.BY_PLACE;
    }

    @Override
    public List<collection> getCollections() {
        // The place is resolved only once, and only after onStart has supplied the intent.
        if (null == place && null != browseIntent) {

            final LocationPlaceLink link = browseIntent.getLocationPlaceLink();
            // A link that already carries its favorite needs no lookup.
            place = null == link ? null : link.favorite;

            if (null == place) {

                // A missing place id is filled from the link so the id lookup below can run.
                if(browseIntent.placeId == null){
                    LocationPlaceLink placeLink = browseIntent.getLocationPlaceLink();
                    if(placeLink != null){
                        browseIntent.placeId = placeLink.getId();
                    }
                }

                if (browseIntent.placeId != null) {
                    place = collectionsManager.favoritePlaceWithPlaceId(browseIntent.placeId);
                }

                // If there is no id or the id lookup failed, fall back to matching by coordinate
                // and name, each taken from the link when the intent lacks it.
                if (null == place) {
                    if (browseIntent.coordinate == null) {
                        LocationPlaceLink placeLink = browseIntent.getLocationPlaceLink();
                        if (placeLink != null) {
                            browseIntent.coordinate = placeLink.getPosition();
                        }
                    }

                    if(browseIntent.placeName == null)
                    {
                        LocationPlaceLink placeLink = browseIntent.getLocationPlaceLink();
                        if(placeLink != null) {
                            browseIntent.placeName = placeLink.getName();
                        }
                    }
                    place = collectionsManager.favoritePlaceByNameAndLocation(
                            browseIntent.coordinate, browseIntent.placeName);
                }
            }

        }

        // With no place found, the id is still filled from the link so the log line can name it.
        // The caller gets an empty list rather than null.
        if (null == place) {
            if (browseIntent.placeId == null) {
                LocationPlaceLink placeLink = browseIntent.getLocationPlaceLink();
                if (placeLink != null) {
                    browseIntent.placeId = placeLink.getId();
                }
            }
            Log.e(TAG6, "HereSimpleCollectionsBrowseByPlaceState could not find a scbe object for placeId: "
                    + browseIntent.placeId);
            return Collections.emptyList();
        }

        final List<collection>
                collections =
                collectionsManager.listCollectionsForPlace(place);

        // A place with no collections is only logged; the list, whether null or empty, is returned
        // as it is.
        if (null == collections || collections.isEmpty()) {
            Log.w(TAG6,
                  "HereSimpleCollectionsBrowseByPlaceState started for place that has no "
                  + "collections");
        }
        return collections;

    }

    @Override
    public void onStart() {
        // The intent is reused if it already has the by-place type; otherwise the current intent
        // is wrapped so its data can be read through the typed fields and accessors.
        final StateIntent
                browseIntent =
                getStateIntent() instanceof BrowseCollectionsByPlaceStateIntent ? (BrowseCollectionsByPlaceStateIntent)
                        getStateIntent() : new BrowseCollectionsByPlaceStateIntent(getStateIntent());
        // The typed intent is installed before super.onStart, so the parent and getCollections
        // read the same object.
        setStateIntent(browseIntent);
        this.browseIntent = (BrowseCollectionsByPlaceStateIntent) browseIntent;
        super.onStart();
        // The parent's onStart has just set the generic collections title. A non-empty place name
        // replaces it in both m_title and any existing top bar, and an empty name keeps the
        // generic title.
        if (null == this.browseIntent.placeName) {
            LocationPlaceLink placeLink = this.browseIntent.getLocationPlaceLink();
            if (placeLink != null) {
                this.browseIntent.placeName = placeLink.getName();
            }
        }
        final String placeName = this.browseIntent.placeName;
        if (!TextUtils.isEmpty(placeName)) {
            m_title = placeName;
            TopBarView topBarView = getTopBarView();
            if (topBarView != null) {
                topBarView.setTitleText(placeName);
            }
        }
    }
}
