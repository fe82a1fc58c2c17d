/*
 * Requests upcoming departures from the nearby transit service through a Retrofit API, with app id
 * and token added by an interceptor. Each request is logged to analytics before it is sent. The
 * request center is remembered so the next request can be classed as a pan or a repeat at the same
 * spot. The search radius is read once, at construction, from a dynamic variable and used for
 * every request.
 */
package com.here.app.states.nearby.api;

import com.here.app.utils.RetrofitUtils;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.apptimize.ApptimizeDynamicVariables;
import com.here.components.apptimize.HereApptimize;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitType;
import com.here.components.transit.nearby.MultiBoardDepartures;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;

public class NextDeparturesDataStore {
    public static final Class<NextDeparturesDataStore> STORE = NextDeparturesDataStore.class;
    /**
     * Format pattern that getTrigger fills with m_requestRadius.
     */
    private static final String TRIGGER_TIME = "Time%1$ds";
    private static final String TRIGGER_PAN = "PanMap";

    private final NextDeparturesApi m_nearbyApi;
    private final int m_requestRadius;

    private HereGeoCoordinate m_lastRequestCenter;

    public NextDeparturesDataStore(String nearbyUrl, String appId, String appToken) {
        m_nearbyApi = RetrofitUtils.defaultRetrofit(nearbyUrl,
                new NearbyRequestInterceptor(appId, appToken))
                .create(NextDeparturesApi.class);
        m_requestRadius = HereApptimize.getDynamicInteger(
                ApptimizeDynamicVariables.MOBILITY_NEARBY_REQUEST_RADIUS_IN_METERS);
    }

    public Call<MultiBoardDepartures> getDepartures(HereGeoCoordinate requestCenter,
                                                    Callback<MultiBoardDepartures> callback) {
        // Logging must run before m_lastRequestCenter is updated, so getTrigger compares against
        // the previous request. Reversing the order would always report the Time trigger.
        logRequestStarted(requestCenter);

        m_lastRequestCenter = requestCenter;
        // The current time is formatted with OnlineTransitUtils and sent as the start time for the
        // departures query.
        Date currentDate = new Date(System.currentTimeMillis());
        Call<MultiBoardDepartures> call =  m_nearbyApi.multiDepartures(
                requestCenter.getLongitude(),
                requestCenter.getLatitude(),
                OnlineTransitUtils.formatTime(currentDate),
                m_requestRadius,
                TransitType.to16BitBinaryString(TransitType.getNearbyTransportTypes()));
        // The request runs asynchronously and its result goes to the callback. The returned Call
        // lets the caller cancel it.
        call.enqueue(callback);
        return call;
    }

    private void logRequestStarted(HereGeoCoordinate requestCenter) {
        Analytics.log(new AnalyticsEvent.MobilityNearbyRequestStarted(getTrigger(requestCenter),
                requestCenter.getLatitude(),
                requestCenter.getLongitude(),
                m_requestRadius));
    }

    private String getTrigger(HereGeoCoordinate requestCenter) {
        // A center equal to the previous one counts as a repeat, so it gets the Time trigger. A
        // new center counts as a map pan.
        if (requestCenter.equals(m_lastRequestCenter)) {
            return String.format(TRIGGER_TIME, m_requestRadius);
        }
        return TRIGGER_PAN;
    }
}
