/*
 * Polls the next-departures service for the map center every 30 seconds and reports to a single
 * Controller. A Runnable posted on the given Handler sends one request and reposts itself while a
 * controller is set. Start installs the controller and runs at once, restart cancels and runs
 * again with the same controller, and stop cancels and clears it. Responses become NearbyStation
 * lists dated from the request's time parameter, and callbacks arriving after stop are dropped by
 * the null checks on the controller.
 */
package com.here.app.states.nearby;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.nearby.api.NextDeparturesService;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.nearby.MultiBoardDepartures;
import com.here.components.transit.nearby.MultiDeparture;
import com.here.components.transit.nearby.NearbyStation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearbyUseCase {

    /**
     * 30 s between polls, counted from when a request is sent, not from when it completes.
     */
    private static final int REPEAT_TIME_IN_MS = 30 * 1000;

    @NonNull
    private final NextDeparturesService m_nextDepartureService;
    @NonNull
    private final Handler m_handler;
    /**
     * Set by start and cleared by stop; null means polling is off and late responses are ignored.
     */
    @Nullable
    private Controller m_controller;
    @NonNull
    private final Runnable m_runnable;

    public NearbyUseCase(@NonNull final NextDeparturesService nextDepartureService,
                         @NonNull final Handler handler) {
        m_nextDepartureService = nextDepartureService;
        m_handler = handler;
        // Reposts itself only while requestDepartures reports a controller, so the loop ends once
        // the controller is cleared.
        m_runnable = new Runnable() {
            @Override
            public void run() {
                if (requestDepartures()) {
                    m_handler.postDelayed(m_runnable, REPEAT_TIME_IN_MS);
                }
            }
        };
    }

    public void startRequestingNearbyDepartures(@NonNull final Controller controller) {
        m_controller = controller;
        // Removing first keeps at most one runnable pending, so calling start twice does not
        // double the poll rate.
        m_handler.removeCallbacks(m_runnable);
        m_handler.post(m_runnable);
    }

    public void stopRequestingNearbyDepartures() {
        cancelOutstandingRequests();
        m_controller = null;
    }

    public void restartRequestingNearbyDepartures() {
        cancelOutstandingRequests();
        // Leaves the controller as it is: if polling was stopped, the run finds it null, sends
        // nothing and does not reschedule.
        m_handler.post(m_runnable);
    }

    private void cancelOutstandingRequests() {
        // Stops both the in-flight service call and the next scheduled run.
        m_nextDepartureService.cancelDepartures();
        m_handler.removeCallbacks(m_runnable);
    }

    private boolean requestDepartures() {
        boolean reschedule = false;
        if (m_controller != null) {
            // Rescheduling depends only on the controller: a missing or invalid center sends
            // nothing this time but is retried 30 s later.
            reschedule = true;

            HereGeoCoordinate centerPoint = m_controller.getCenterPoint();
            if (centerPoint != null && centerPoint.isValid()) {

                m_controller.onStart();

                // Longitude is passed before latitude.
                m_nextDepartureService.getDepartures(centerPoint.getLongitude(),
                        centerPoint.getLatitude(), new Callback<MultiBoardDepartures>() {
                            @Override
                            public void onResponse(
                                    Call<MultiBoardDepartures> call,
                                    Response<MultiBoardDepartures> response) {
                                // The controller may have been cleared by stop while this call was
                                // in flight.
                                if (m_controller != null) {
                                    handleDeparturesResponse(call, response);
                                }
                            }

                            @Override
                            public void onFailure(
                                    Call<MultiBoardDepartures> call,
                                    Throwable t) {
                                if (m_controller != null) {
                                    m_controller.onError(t);
                                }
                            }
                        });
            }
        }
        return reschedule;
    }

    private void handleDeparturesResponse(final Call<MultiBoardDepartures> call,
                                          final Response<MultiBoardDepartures> response) {
        MultiBoardDepartures multiBoardDepartures = response.body();
        // A missing body is reported as an error with no Throwable.
        if (multiBoardDepartures == null) {
            m_controller.onError(null);
            return;
        }
        // The date comes from the request URL's time parameter, so it marks when the data was
        // asked for; the presenter uses it for ordering and expiry.
        Date date = OnlineTransitUtils.parseTime(call.request().url().queryParameter("time"));
        List<NearbyStation> nearbyStationList = new ArrayList<>();
        // A missing wrapper or next-departure section yields an empty list, which the presenter
        // shows as no coverage.
        if (multiBoardDepartures.getMultiDeparturesWrapper() != null
                && multiBoardDepartures.getMultiDeparturesWrapper().getMultiNextDeparture() != null) {
            for (MultiDeparture multiDeparture : multiBoardDepartures.getMultiDeparturesWrapper()
                    .getMultiNextDeparture().getMultiDepartures()) {
                nearbyStationList.add(multiDeparture.toNearbyStation());
            }
        }
        m_controller.onSuccess(nearbyStationList, date);
    }

    /**
     * getCenterPoint is read before every run; onStart precedes each request actually sent, which
     * is followed by at most one of onSuccess or onError.
     */
    interface Controller {
        @NonNull
        HereGeoCoordinate getCenterPoint();

        void onStart();

        void onSuccess(@NonNull List<NearbyStation> nearbyStationData, @Nullable Date date);

        void onError(@Nullable Throwable throwable);
    }
}
