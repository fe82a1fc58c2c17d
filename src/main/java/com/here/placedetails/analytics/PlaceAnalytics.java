/*
 * Turns each user action on a place into an analytics event tagged with entry point OTHERS and
 * place class GENERIC. The category and id come from the place link given at construction. The
 * fromSuggests flag, the website type and the phone number argument are not used by any event
 * here, and selecting an attribution logs nothing.
 */
package com.here.placedetails.analytics;

import androidx.annotation.NonNull;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.DrawerState;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;

public class PlaceAnalytics extends AnalyticsEvents {

    @NonNull
    public final LocationPlaceLink m_link;

    public PlaceAnalytics(@NonNull LocationPlaceLink link) {
        m_link = link;
    }

    @Override
    public void onDrawerStateChanged(@NonNull DrawerState drawerState) {
        // Logs only the drawer state's enum name; no place id or category is attached to this
        // event.
        log(new AnalyticsEvent.PlaceSnapPointChanged(drawerState.name()));
    }

    @Override
    public void onPlaceViewed(@NonNull DrawerState drawerState,
                              @NonNull AnalyticsEvent.PlaceView.SearchContext searchContext,
                              int panelSize) {

        // For a VenuePlaceLink the category slot carries the literal "Venue" in place of the
        // link's category id, and the drawer state is recorded by its enum name.
        log(new AnalyticsEvent.PlaceView(AnalyticsEvent.PlaceView.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC,
                m_link instanceof VenuePlaceLink ? "Venue" : getCategoryId(),
                drawerState.name(), panelSize, searchContext, getId()));
    }

    @Override
    public void onGetDirectionsSelected() {
        log(new AnalyticsEvent.PlaceGetDirections(AnalyticsEvent.PlaceGetDirections.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onThumbnailSelected() {
        log(new AnalyticsEvent.PlaceGalleryOpened(AnalyticsEvent.PlaceGalleryOpened.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onPhoneCalled(@NonNull String withHereNumber, boolean fromSuggests) {
        log(new AnalyticsEvent.PlaceCall(AnalyticsEvent.PlaceCall.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onWebSiteOpened(@NonNull String type, boolean fromSuggests) {
        log(new AnalyticsEvent.PlaceOpenWebsite(AnalyticsEvent.PlaceOpenWebsite.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onReviewsOpened() {
        log(new AnalyticsEvent.PlaceReviewOpened(AnalyticsEvent.PlaceReviewOpened.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onGuidesOpened() {
        log(new AnalyticsEvent.PlaceGuidesOpened(AnalyticsEvent.PlaceGuidesOpened.EntryPoint.OTHERS,
                AnalyticsEvent.PlaceClass.GENERIC, getCategoryId(), getId()));
    }

    @Override
    public void onAttributionSelected(@NonNull String process) {
        // not tracked
    }

    /**
     * A null category id from the link is logged as an empty string, so the event never receives
     * null here.
     */
    @NonNull
    private String getCategoryId() {
        String categoryId = m_link.getCategoryId();
        return categoryId == null ? "" : categoryId;
    }

    /**
     * Applies the same null-to-empty mapping as getCategoryId, this time to the link's id.
     */
    @NonNull
    private String getId() {
        String id = m_link.getId();
        return id == null ? "" : id;
    }
}
