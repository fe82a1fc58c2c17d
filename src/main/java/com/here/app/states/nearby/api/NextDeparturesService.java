/*
 * Wraps a Retrofit client for the nearby multi-departure board endpoint. The constructor builds
 * the client against the smart mobility server URL, with NearbyRequestInterceptor adding the
 * access and client parameters to each call. getDepartures issues an asynchronous request, and
 * cancelDepartures cancels the most recent one. Only the last call is kept, so a new request
 * replaces the reference used for cancellation.
 */
package com.here.app.states.nearby.api;

import com.here.app.utils.RetrofitUtils;
import com.here.components.apptimize.ApptimizeDynamicVariables;
import com.here.components.apptimize.HereApptimize;
import com.here.components.backends.Servers;
import com.here.components.backends.SmartMobilityEnvironment;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitType;
import com.here.components.transit.nearby.MultiBoardDepartures;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class NextDeparturesService {

    private final NextDeparturesApi m_nearbyApi;

    private Call<MultiBoardDepartures> m_departuresCall;

    public NextDeparturesService(String accessId) {
        final SmartMobilityEnvironment environment = Servers.getSmartMobilityEnvironment();
        final Retrofit retrofit = RetrofitUtils.defaultRetrofit(environment.getServerUrl(),
                new NearbyRequestInterceptor(environment, accessId));
        m_nearbyApi = retrofit.create(NextDeparturesApi.class);
    }

    public void getDepartures(final double longitude,
                              final double latitude,
                              Callback<MultiBoardDepartures> callback) {
        // The time is always the current moment, the radius comes from a dynamic integer variable,
        // and the product filter is the nearby transport types encoded as a 16-bit binary string.
        m_departuresCall = m_nearbyApi.multiDepartures(longitude, // startX
                latitude, // startY
                OnlineTransitUtils.formatTime(new Date(System.currentTimeMillis())), // time
                HereApptimize.getDynamicInteger(ApptimizeDynamicVariables.MOBILITY_NEARBY_REQUEST_RADIUS_IN_METERS), // radius
                TransitType.to16BitBinaryString(TransitType.getNearbyTransportTypes()));
        m_departuresCall.enqueue(callback);
    }

    public void cancelDepartures() {
        // Does nothing before the first request or when the last call was already cancelled.
        if (m_departuresCall != null && !m_departuresCall.isCanceled()) {
            m_departuresCall.cancel();
        }
    }
}
