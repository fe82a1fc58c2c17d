/*
 * Wraps another click listener so that each click first logs an optional analytics event, then
 * records an optional place in recents under the place detail context, and only then calls the
 * wrapped listener. The place and the event can be swapped later through the setters, so one
 * instance can be reused as the shown place changes.
 */
package com.here.placedetails;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.recents.RecentsContext;
import com.here.components.recents.RecentsManager;
import com.here.utils.Preconditions;

/**
 * OnClickListener used for Place Details module tabs
 */
public class PlaceDetailsGenericClickListener implements View.OnClickListener {
    @NonNull
    public final RecentsManager m_recentsManager;

    @Nullable
    public LocationPlaceLink m_locationPlaceLink;

    @Nullable
    public BaseAnalyticsEvent m_event;

    @NonNull
    public final View.OnClickListener m_onClickListener;

    public PlaceDetailsGenericClickListener(@NonNull final View.OnClickListener onClickListener,
                                            @Nullable final LocationPlaceLink place) {
        this(onClickListener, place, null);
    }

    public PlaceDetailsGenericClickListener(@NonNull final View.OnClickListener onClickListener,
                                            @Nullable final LocationPlaceLink place,
                                            @Nullable final BaseAnalyticsEvent analyticsEvent) {
        // The shorter constructors use the shared RecentsManager instance, and checkNotNull
        // rejects a null one; the four-argument form takes a supplied manager instead.
        this(Preconditions.checkNotNull(RecentsManager.instance()),
            onClickListener, place, analyticsEvent);
    }

    public PlaceDetailsGenericClickListener(@NonNull final RecentsManager recentsManager,
                                            @NonNull final View.OnClickListener onClickListener,
                                            @Nullable final LocationPlaceLink place,
                                            @Nullable final BaseAnalyticsEvent analyticsEvent) {
        m_recentsManager = recentsManager;
        m_onClickListener = onClickListener;
        m_event = analyticsEvent;
        m_locationPlaceLink = place;
    }

    @Override
    public void onClick(final View view) {
        if (m_event != null) {
            Analytics.log(m_event);
        }

        if (m_locationPlaceLink != null) {
            // Every click adds the place to recents again; recording is skipped only while the
            // place is null.
            m_recentsManager.addPlace(m_locationPlaceLink, RecentsContext.PLACE_DETAIL);
        }

        // The wrapped listener runs last, after logging and recents, and runs even when no event
        // or place is set.
        m_onClickListener.onClick(view);
    }

    public void setLocationPlaceLink(@Nullable final LocationPlaceLink locationPlaceLink) {
        // Setting null stops recents recording for later clicks without touching the delegate.
        m_locationPlaceLink = locationPlaceLink;
    }

    public void setLoggingEvent(@Nullable final BaseAnalyticsEvent event) {
        // Setting null turns analytics logging off for later clicks.
        m_event = event;
    }
}
