package com.here.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.here.components.restclient.common.model.input.Coordinate;

import shared.modules.app.AppConsent;
import shared.modules.components.base.AppSettings;
import shared.modules.components.location.LocationModel;
import shared.modules.components.services.AppServices;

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
            responseIntent.putExtra("CONSENT_ACCEPTED", AppConsent.getInstance().consentAccepted.getValue());
            responseIntent.putExtra("TERMS_AND_CONDITIONS_ACCEPTED", AppConsent.getInstance().consentAccepted.getValue());
            responseIntent.putExtra("IMPROVEMENT_PROGRAM_ACCEPTED", AppSettings.getInstance().improvementProgramEnabled.getValue());

        } else if ("com.here.app.maps.action.request.TRAFFIC_STATE".equals(intent.getAction())) {
            responseIntent = new Intent("com.here.app.maps.action.response.TRAFFIC_STATE");
            responseIntent.putExtra("TRAFFIC_ENABLED", AppSettings.getInstance().trafficEnabled.getValue());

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
        return AppSettings.getInstance().metricsProperty.getValue().name();
    }

    /**
     * @return a string representation of the last coordinate of the location model in the form of
     * '{@code <latitude>,<longitude>}', or {@code null} in case there is no coordinate.
     */
    private String getLocationString() {
        final LocationModel locationModel = AppServices.getInstance().locationModel;
        // lastCoordinate is read only after refresh(), so the response uses whatever refresh()
        // left there.
        locationModel.refresh();

        final Coordinate lastCoordinate = locationModel.lastCoordinate;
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
