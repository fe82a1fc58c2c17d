/*
 * Polls next departures around a point that a Controller supplies. startRequestingNearbyDepartures
 * posts a Runnable to the Handler. Each run asks the controller for a center, sends one request
 * and reposts itself 90 seconds later. Responses become NearbyStation objects and reach the
 * controller's onSuccess with the time the request was sent, while failures go to onError.
 * stopRequestingNearbyDepartures disposes the request in flight, removes pending runs and clears
 * the controller; that ends the loop and silences any callbacks that arrive later.
 */
package com.here.experience.nearby;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.models.HereGeoCoordinate;
import com.here.components.restclient.common.model.response.common.MultiNextDeparture;
import com.here.components.restclient.common.model.response.common.MultiNextDepartures;
import com.here.components.restclient.common.model.response.error.Message;
import com.here.components.restclient.executor.ApiMethodListener;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.transit.nextdepartures.NextDeparturesDataStore;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NearbyUseCase {

    /**
     * Delay between loop runs; it is also the retry delay while no valid center is available.
     */
    public static final long REPEAT_TIME_IN_MS = TimeUnit.SECONDS.toMillis(90);

    /**
     * The request in flight. Each callback clears it, so cancelOutstandingRequests only disposes a
     * live one.
     */
    @Nullable
    public Disposable m_departuresDisposable;
    /**
     * Null means stopped; each run and each API callback checks it before using the controller.
     */
    @Nullable
    public Controller m_controller;
    @NonNull
    public final NextDeparturesDataStore m_nextDepartureService;
    @NonNull
    public final Handler m_handler;
    @NonNull
    public final Runnable m_runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules only while requestDepartures returns true, which it does whenever a
            // controller is set.
            if (requestDepartures()) {
                m_handler.postDelayed(m_runnable, REPEAT_TIME_IN_MS);
            }
        }
    };

    public NearbyUseCase(@NonNull NextDeparturesDataStore nextDepartureService,
            @NonNull Handler handler) {
        m_nextDepartureService = nextDepartureService;
        m_handler = handler;
    }

    private void cancelOutstandingRequests() {
        if (m_departuresDisposable != null) {
            m_departuresDisposable.dispose();
            m_departuresDisposable = null;
        }
        m_handler.removeCallbacks(m_runnable);
    }

    private void handleDeparturesResponse(@NonNull MultiboardResponse response,
            @NonNull Date responseTime) {
        // A missing multi-departures block yields an empty list, which the presenter treats as a
        // no-coverage area.
        MultiNextDepartures multiNextDepartures = response.getRes().getMultiNextDepartures();
        List<NearbyStation> nearbyStations = new ArrayList<>();
        if (multiNextDepartures != null) {
            for (MultiNextDeparture nextDeparture : multiNextDepartures.getMultiNextDepartures()) {
                NearbyStation nearbyStation = NearbyModelUtils.toNearbyStation(nextDeparture);
                nearbyStations.add(nearbyStation);
            }
        }

        if (m_controller != null) {
            m_controller.onSuccess(nearbyStations, responseTime);
        }
    }

    /**
     * @return true to keep looping
     */
    private boolean requestDepartures() {
        if (m_controller == null) {
            // requesting has been stopped
            return false;
        }

        HereGeoCoordinate coordinates = m_controller.getCenterPoint();
        // A missing or invalid center skips the request but keeps the loop alive, so the next try
        // comes after REPEAT_TIME_IN_MS.
        if (coordinates == null || !coordinates.isValid()) {
            // wait for a valid point
            return true;
        }

        m_controller.onStart();
        // Taken before the request, so the date passed to onSuccess is the send time; the
        // presenter uses it to order responses.
        final Date responseTime = new Date(System.currentTimeMillis());
        m_departuresDisposable = m_nextDepartureService.getDepartures(coordinates, responseTime,
                new ApiMethodListener<MultiboardResponse>() {
                    @Override
                    public void onApiException(@NonNull Message message) {
                        m_departuresDisposable = null;
                        if (m_controller != null) {
                            // The backend message is wrapped in a RuntimeException so the
                            // controller gets a Throwable, as it does for network failures.
                            m_controller.onError(new RuntimeException("Backend error: " +
                                    message.getMessage()));
                        }
                    }

                    @Override
                    public void onNetworkException(@Nullable Throwable throwable) {
                        m_departuresDisposable = null;
                        if (m_controller != null) {
                            m_controller.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(MultiboardResponse result) {
                        m_departuresDisposable = null;
                        if (m_controller != null) {
                            handleDeparturesResponse(result, responseTime);
                        }
                    }
                });
        return true;
    }

    public void startRequestingNearbyDepartures(@NonNull Controller controller) {
        m_controller = controller;
        // Removing first means repeated starts leave at most one pending run of m_runnable; the
        // new one runs as soon as the handler reaches it.
        m_handler.removeCallbacks(m_runnable);
        m_handler.post(m_runnable);
    }

    public void stopRequestingNearbyDepartures() {
        // Cancels before clearing the controller, so no new run can start and a late response
        // finds a null controller and is dropped.
        cancelOutstandingRequests();
        m_controller = null;
    }

    public interface Controller {

        @Nullable
        HereGeoCoordinate getCenterPoint();

        void onStart();

        void onError(@NonNull Throwable error);

        void onSuccess(@NonNull List<NearbyStation> nearbyStations,
                @Nullable Date date);
    }
}
