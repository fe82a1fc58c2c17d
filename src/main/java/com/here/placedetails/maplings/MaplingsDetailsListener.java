/*
 * Handles place-details callbacks for the maplings screen. Thumbnail callbacks are forwarded to
 * the injected thumbnail listener, and selecting a thumbnail also logs analytics. Choosing
 * directions logs an event and starts a route-planning state. Tapping a place opens a standard
 * place-details state for result. Guides, departures, reviews and collection callbacks are
 * ignored.
 */
package com.here.placedetails.maplings;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StatefulActivity;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.placedetails.PlaceDetailsListener;
import com.here.placedetails.analytics.AnalyticsEvents;
import com.here.placedetails.modules.PlaceDetailsImagesModule;
import com.here.scbedroid.datamodel.collection;

public class MaplingsDetailsListener implements PlaceDetailsListener {
    /**
     * This activity starts every state this listener launches.
     */
    private final StatefulActivity m_activity;
    /**
     * This listener receives the thumbnail gallery and selection callbacks unchanged.
     */
    private final PlaceDetailsImagesModule.PlaceDetailsThumbnailListener m_thumbnailListener;

    public MaplingsDetailsListener(final StatefulActivity activity,
                                   final PlaceDetailsImagesModule.PlaceDetailsThumbnailListener thumbnailListener) {
        m_activity = activity;
        m_thumbnailListener = thumbnailListener;
    }

    @Override
    public void onThumbnailGalleryPopulated(final int index, final ImageView imageView) {
        m_thumbnailListener.onThumbnailGalleryPopulated(index, imageView);

    }

    @Override
    public void onThumbnailSelected(final LocationPlaceLink link,
                                    final View v, final BitmapDrawable image) {
        // Analytics is logged before delegating, so the event is recorded even if the delegate
        // throws.
        AnalyticsEvents.get(link).onThumbnailSelected();
        m_thumbnailListener.onThumbnailSelected(link, v, image);
    }

    public void onGetDirectionsSelected(final LocationPlaceLink link) {
        AnalyticsEvents.get(link).onGetDirectionsSelected();

        GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(256);

        // Routing starts as soon as the planner is shown, with the tapped place as the
        // destination, and the landing step is kept out of the back stack.
        intent.setStartRoutingOnShow(true);
        intent.setSkipLandingInBackstack(true);
        intent.setDestinationPlaceLink(link);

        m_activity.start(intent);
    }

    public void onPlaceTapped(LocationPlaceLink link, MaplingsDetailsIntent intent) {
        // A fresh details intent is built around a one-item result set holding the tapped link.
        PlaceDetailsIntent detailsIntent = new PlaceDetailsIntent();
        detailsIntent.setResultSet(new SearchResultSet(link));
        detailsIntent.copyFrom(intent);
        // The map layer id is set after copyFrom, so the new intent carries the maplings intent's
        // layer whatever copyFrom transfers.
        detailsIntent.setMapLayerId(intent.getMapLayerId());
        m_activity.startForResult(detailsIntent, 1);
    }

    /**
     * The remaining callbacks are deliberate no-ops, so these actions do nothing on the maplings
     * screen.
     */
    @Override
    public void onGuidesOpened(final LocationPlaceLink link) {
        // Ignore, not relevant for Maplings Details.
    }

    @Override
    public void onRefreshDepartures(final LocationPlaceLink link) {
        // Ignore, not relevant for Maplings Details.
    }

    @Override
    public void onReviewsActivityOpened(final LocationPlaceLink destination, final Intent intent) {
        // Ignore, not relevant for Maplings Details.
    }

    @Override
    public void onReviewsOpened(final LocationPlaceLink link) {
        // Ignore, not relevant for Maplings Details.
    }

    @Override
    public void onStartBrowseCollection(collection aCollection) {
        //ignore
    }

    @Override
    public void onStartBrowseCollectionsByPlace(LocationPlaceLink link) {
        //ignore

    }
}
