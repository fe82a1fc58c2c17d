/*
 * Supplies what a generic share flow needs for one route: an analytics event, the message text and
 * a link. The text comes from a transit-specific builder when the route is a TransitRoute and from
 * the generic builder otherwise.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.network.HereShareUri;
import com.here.components.routing.Route;
import com.here.components.routing.TransitRoute;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.HereLog;
import com.here.experience.share.ShareContentCreator;

import java.util.Locale;

/**
 * ShareRouteContentCreator creates content for generic share usage. It is responsible for
 * crafting url, message content and analytics event.
 */
public class ShareRouteContentCreator implements ShareContentCreator {

    public static final String LOG_TAG = "ShareRouteContentCreator";

    @NonNull
    public final Route m_route;

    @NonNull
    public final Context m_context;

    public ShareRouteContentCreator(@NonNull Route route, @NonNull Context context) {
        m_route = route;
        m_context = context;
    }

    @NonNull
    @Override
    public BaseAnalyticsEvent createAnalyticsEvent() {
        // The second argument is passed as null; the last one records whether the route has any
        // maneuvers at all.
        return new AnalyticsEvent.ShareRouteClick(
                AnalyticsEventUtils.getTransportMode(m_route.getTransportMode()),
                null,
                m_route.getManeuvers().size() > 0);
    }

    @NonNull
    @Override
    public String createContent() {
        return m_route instanceof TransitRoute ?
                new ShareableTransitRouteContentBuilder((TransitRoute) m_route, m_context).create() :
                new ShareableRouteContentBuilder<>(m_route, m_context).create();
    }

    @NonNull
    @Override
    public Uri createUri() {
        Uri link = HereShareUri.createShareRouteUri(m_route, m_context.getResources());
        // When no link can be built, the route's endpoints are logged at wtf level and a fixed
        // fallback link is returned, so callers still receive a non-null Uri.
        if (link == null) {
            HereLog.wtf(LOG_TAG, String.format(Locale.US,
                    "Share route link is missing, route: StarLocation[%s] ArrivalLocation[%s] Star[%s] Destination[%s]",
                    m_route.getStartLocation(), m_route.getArrivalLocation(), m_route.getStart(), m_route.getDestination()));
            link = Uri.parse("https://maps.example");
        }
        return link;
    }

}
