/*
 * Turns place-details UI events for one maplings place link into maplings analytics events. Each
 * handler builds either a MaplingsItemView or a MaplingsItemAction and hands it to the inherited
 * log method. The third-party id, subscription and place id are read from the link's item at the
 * moment of each event rather than being cached. Thumbnail, guides and reviews events log nothing.
 */
package com.here.placedetails.analytics;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.widget.DrawerState;
import com.here.live.core.data.Detailed;

class MaplingsAnalytics extends AnalyticsEvents {
    /**
     * The link is dereferenced on every event through getDetailed, so each event reflects the
     * item's detailed data at the time it fires.
     */
    private final ItemLocationPlaceLink m_link;

    MaplingsAnalytics(ItemLocationPlaceLink link) {
        m_link = link;
    }

    @Override
    public void onThumbnailSelected() {
        // Nothing to do here...
    }

    @Override
    public void onGuidesOpened() {
        // Nothing to do here...
    }

    @Override
    public void onReviewsOpened() {
        // Nothing to do here...
    }

    @Override
    public void onDrawerStateChanged(DrawerState newState) {
        AnalyticsEvent.MaplingsItemAction.Action action;

        // The three drawer states map one-to-one to snap-point actions. Any other state falls to
        // OTHER, so a drawer change is still logged.
        switch (newState) {
        case COLLAPSED:   action = AnalyticsEvent.MaplingsItemAction.Action.SNAPPOINTTOCOLLAPSED;
            break;
        case EXPANDED:    action = AnalyticsEvent.MaplingsItemAction.Action.SNAPPOINTTOEXPANDED;
            break;
        case FULLSCREEN:  action = AnalyticsEvent.MaplingsItemAction.Action.SNAPPOINTTOFULLSCREEN;
            break;
        default:          action = AnalyticsEvent.MaplingsItemAction.Action.OTHER;
        }

        // A drawer change carries no value and is never primary, so an empty string and false fill
        // those two slots.
        log(new AnalyticsEvent.MaplingsItemAction(
                getThirdPartyId(),
                getSubscription(),
                action,
                "",
                getPlaceId(),
                false));
    }

    @Override
    public void onPlaceViewed(
            DrawerState screenState,
            AnalyticsEvent.PlaceView.SearchContext searchContext,
            int searchResultRank) {
        AnalyticsEvent.MaplingsItemView.EntryAction entryAction;

        // List taps become CLICKONLIST and map taps become CLICKONMAP. Every other context, null
        // included, is recorded as SWIPE.
        if (searchContext == AnalyticsEvent.PlaceView.SearchContext.LISTVIEW) {
            entryAction = AnalyticsEvent.MaplingsItemView.EntryAction.CLICKONLIST;
        } else if (searchContext == AnalyticsEvent.PlaceView.SearchContext.MAPVIEW) {
            entryAction = AnalyticsEvent.MaplingsItemView.EntryAction.CLICKONMAP;
        } else {
            entryAction = AnalyticsEvent.MaplingsItemView.EntryAction.SWIPE;
        }

        // The drawer state is recorded by its enum name, so a null screenState throws here before
        // anything is logged.
        log(new AnalyticsEvent.MaplingsItemView(
                entryAction,
                screenState.name(),
                getThirdPartyId(),
                getSubscription(),
                getPlaceId()));
    }

    @Override
    public void onPhoneCalled(String number, boolean isPrimary) {
        // The dialled number goes in the value slot, and the caller's isPrimary flag is passed
        // through unchanged.
        log(new AnalyticsEvent.MaplingsItemAction(
                getThirdPartyId(),
                getSubscription(),
                AnalyticsEvent.MaplingsItemAction.Action.CALL,
                number,
                getPlaceId(),
                isPrimary));
    }

    @Override
    public void onWebSiteOpened(String url, boolean isPrimary) {
        log(new AnalyticsEvent.MaplingsItemAction(
                getThirdPartyId(),
                getSubscription(),
                AnalyticsEvent.MaplingsItemAction.Action.VIEWEXTERNALLINK,
                url,
                getPlaceId(),
                isPrimary));
    }

    @Override
    public void onGetDirectionsSelected() {
        // Directions carry no value, so this uses the same empty-string and false pattern as the
        // drawer event.
        log(new AnalyticsEvent.MaplingsItemAction(
                getThirdPartyId(),
                getSubscription(),
                AnalyticsEvent.MaplingsItemAction.Action.GETDIRECTIONS,
                "",
                getPlaceId(),
                false));
    }

    @Override
    public void onAttributionSelected(String url) {
        log(new AnalyticsEvent.MaplingsItemAction(
                getThirdPartyId(),
                getSubscription(),
                AnalyticsEvent.MaplingsItemAction.Action.VIEWPROVIDERWEBSITE,
                url,
                getPlaceId(),
                false));
    }

    private String getThirdPartyId() {
        // Only the first third-party id is reported, and an empty list yields an empty string. For
        // example, ids [A, B] report A's id.
        return getDetailed().thirdPartyIds.size() > 0 ? getDetailed().thirdPartyIds.get(0).id : "";
    }

    private String getPlaceId() {
        return getDetailed().placeId;
    }

    private String getSubscription() {
        return getDetailed().subscription;
    }

    /**
     * All three getters go through this, so a link whose item or detailed data is null makes every
     * event-logging handler throw.
     */
    private Detailed getDetailed() {
        return m_link.getItem().detailed;
    }
}
