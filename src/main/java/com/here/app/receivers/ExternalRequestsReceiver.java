package com.here.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.app.AppPersistentValueGroup;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.quickaccess.QuickAccessDestinationPersistentValueGroup;
import com.here.components.restclient.common.model.input.Coordinate;

import java.util.Locale;

/**
 * A receiver that reacts on requests made by an external application.
 * The receiver provides the data for the requests by using the internal application services and
 * broadcasts the response. The response is sent with the
 * '{@code com.here.app.maps.permission.EXTERNAL_DATA}' permission which needs to be held by
 * the consumer.
 */
public class ExternalRequestsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent responseIntent;

        // Only these three request actions get a response, each under the response action with the
        // same suffix. Any other action returns before anything is broadcast.
        if ("com.here.app.maps.action.request.HOME_ADDRESS".equals(intent.getAction())) {
            responseIntent = new Intent("com.here.app.maps.action.response.HOME_ADDRESS");
            responseIntent.putExtra("LOCATION", getLocationString());
            responseIntent.putExtra("METRICS", getMetricsString());

        } else if ("com.here.app.maps.action.request.CONSENT_STATE".equals(intent.getAction())) {
            responseIntent = new Intent("com.here.app.maps.action.response.CONSENT_STATE");
            responseIntent.putExtra("CONSENT_ACCEPTED", AppPersistentValueGroup.getInstance().TosAccepted.get());
            responseIntent.putExtra("TERMS_AND_CONDITIONS_ACCEPTED", AppPersistentValueGroup.getInstance().TosAccepted.get());
            responseIntent.putExtra("IMPROVEMENT_PROGRAM_ACCEPTED", GeneralPersistentValueGroup.getInstance().HereImprovementProgram.get());

        } else if ("com.here.app.maps.action.request.TRAFFIC_STATE".equals(intent.getAction())) {
            responseIntent = new Intent("com.here.app.maps.action.response.TRAFFIC_STATE");
            responseIntent.putExtra("TRAFFIC_ENABLED", GeneralPersistentValueGroup.getInstance().TrafficEnabled.get());

        } else {
            return;
        }

        // Only receivers holding this permission get the response. It goes to every such receiver
        // of the response action, not just to the one that sent the request.
        context.sendBroadcast(responseIntent, "com.here.app.maps.permission.EXTERNAL_DATA");
    }

    /**
     * @return a metrics string corresponding to the metrics settings of the application.
     */
    private String getMetricsString() {
        // name() sends the enum constant's name, so renaming a constant changes what external apps
        // receive.
        return GeneralPersistentValueGroup.getInstance().UnitSystem.get().name();
    }

    /**
     * @return a string representation of the coordinate of the home destination in the form of
     * '{@code <latitude>,<longitude>}', or {@code null} in case there is no coordinate.
     */
    private String getLocationString() {
        // Read from the stored home location, so the response has it before the engine starts.
        final Coordinate lastCoordinate =
                QuickAccessDestinationPersistentValueGroup.getInstance().HomeLocation.getCoordinate();
        // Locale.ENGLISH keeps the decimal point a dot, so the comma stays the only separator.
        // With %f's six decimals, 52.5 and 13.4 give "52.500000,13.400000".
        return (lastCoordinate != null) ? String.format(
            Locale.ENGLISH,
            "%1$f,%2$f",
            lastCoordinate.getLat(),
            lastCoordinate.getLon()
        ) : null;
    }
}
