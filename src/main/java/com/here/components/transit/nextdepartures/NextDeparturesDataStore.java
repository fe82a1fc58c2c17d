/*
 * Builds and submits a request for a transit departures board around a coordinate at a given time.
 * getDepartures turns the coordinate into a request Coordinate and caps the search radius,
 * departures per transport and station count with the class constants. It limits modes to one
 * enabled transit entry, attaches the caller's listener and hands the method to the shared
 * MethodExecutor. Results come back through the listener, and the same method object is returned
 * as the request's Disposable handle.
 */
package com.here.components.transit.nextdepartures;

import androidx.annotation.NonNull;

import com.here.components.models.HereGeoCoordinate;
import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.restclient.executor.ApiMethodListener;
import com.here.components.restclient.executor.MethodExecutor;
import com.here.components.restclient.smartmobility.input.MultiboardInput;
import com.here.components.restclient.smartmobility.method.MultiboardMethod;
import com.here.components.restclient.smartmobility.model.response.MultiboardResponse;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class NextDeparturesDataStore {
    @NonNull
    public static final Class<NextDeparturesDataStore> STORE = NextDeparturesDataStore.class;

    /**
     * Passed to setMaxPerTransport, so it caps departures per transport entry on the board.
     */
    public static final int MAX_DEPARTURES_BY_LINE = 4;

    public static final int MAX_STATIONS = 10;

    /**
     * Search radius around the given coordinate, passed to setRadius.
     */
    public static final int REQUEST_RADIUS_IN_METERS = 450;

    @NonNull
    public Disposable getDepartures(@NonNull HereGeoCoordinate coordinate,
                                   @NonNull Date time,
                                   @NonNull ApiMethodListener<MultiboardResponse> listener) {
        final MultiboardMethod method = new MultiboardMethod();

        // Input and listener are both set before execute, so the method carries them when it is
        // submitted.
        method.setInput(new MultiboardInput(new Coordinate(
                coordinate.getLatitude(), coordinate.getLongitude()), time)
                .setRadius(REQUEST_RADIUS_IN_METERS)
                .setMaxPerTransport(MAX_DEPARTURES_BY_LINE)
                .setMaxStn(MAX_STATIONS)
                .setModes(Collections.singletonList(
                        ModeType.TRANSIT.enabled()
                )));
        method.setListener(listener);

        MethodExecutor.getInstance().execute(method);
        // The submitted method itself is returned, typed as its Disposable.
        return method;
    }
}
