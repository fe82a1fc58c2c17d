/*
 * Defines the place-details user actions that can be reported to analytics, plus a static factory
 * that returns the place-link-backed implementation. The phone-call and website overloads forward
 * to their two-argument forms with fromSuggests set to false. Every event a subclass builds is
 * sent through the final log method.
 */
package com.here.placedetails.analytics;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.widget.DrawerState;

public abstract class AnalyticsEvents {

    /**
     * Builds a new instance on each call; nothing is cached per link.
     */
    @NonNull
    public static AnalyticsEvents get(@NonNull LocationPlaceLink link) {
        return new PlaceAnalytics(link);
    }

    public abstract void onDrawerStateChanged(@NonNull DrawerState drawerState);

    public abstract void onPlaceViewed(@NonNull DrawerState drawerState,
                                       @NonNull AnalyticsEvent.PlaceView.SearchContext searchContext,
                                       int panelSize);

    public abstract void onGetDirectionsSelected();

    public abstract void onThumbnailSelected();

    public void onPhoneCalled(@NonNull String withHereNumber) {
        onPhoneCalled(withHereNumber, false);
    }

    public abstract void onPhoneCalled(@NonNull String withHereNumber, boolean fromSuggests);

    public void onWebSiteOpened(@NonNull String type) {
        onWebSiteOpened(type, false);
    }

    public abstract void onWebSiteOpened(@NonNull String type, boolean fromSuggests);

    public abstract void onReviewsOpened();

    public abstract void onGuidesOpened();

    public abstract void onAttributionSelected(@NonNull String process);

    /**
     * Being final, subclasses cannot change how events are sent; each one goes straight to
     * Analytics.log.
     */
    public final void log(@NonNull BaseAnalyticsEvent event) {
        Analytics.log(event);
    }

}
