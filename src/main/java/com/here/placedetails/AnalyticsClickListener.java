package com.here.placedetails;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.data.LocationPlaceLink;

/**
 * A click on a place details item: logs the item's analytics event, if it has one, then hands the
 * click on to the item's own listener.
 */
public class AnalyticsClickListener implements View.OnClickListener {
    @NonNull
    private final View.OnClickListener m_listener;
    @Nullable
    private final BaseAnalyticsEvent m_event;

    public AnalyticsClickListener(@NonNull View.OnClickListener listener,
                                  @Nullable LocationPlaceLink placeLink) {
        this(listener, placeLink, null);
    }

    public AnalyticsClickListener(@NonNull View.OnClickListener listener,
                                  @Nullable LocationPlaceLink placeLink,
                                  @Nullable BaseAnalyticsEvent event) {
        m_listener = listener;
        m_event = event;
    }

    @Override
    public void onClick(View view) {
        if (m_event != null) {
            Analytics.log(m_event);
        }
        m_listener.onClick(view);
    }
}
