/*
 * Converts a system search action, or the "com.here.maps.SEARCH" action, into a show-location
 * intent that carries the query and an optional coordinate. Intents with any other action get the
 * plain map-with-error intent. Intents with neither a query nor a valid coordinate get an error
 * intent tagged as a failed search deep link, with the message "Invalid intent data".
 */
package com.here.app.extintent;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.HereIntent;
import com.here.components.utils.GeoCoordinateUtils;

/**
 * Handles an ACTION_SEARCH intent.
 * The intent might contain a GeoCoordinate, a query or both.
 * If neither a query nor a valid GeoCoordinate is present, an error message is shown.
 */
public class SearchIntentHandler extends AbstractIntentHandler {
    public static final String LOG_TAG = "SearchIntentHandler";

    public SearchIntentHandler(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        String action = intent.getAction();
        // A null action is rejected before equals runs. Both action names are compared exactly.
        return action != null
                && (action.equals(Intent.ACTION_SEARCH) || action.equals("com.here.maps.SEARCH"));
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        if (!canHandle(intent)) {
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
            return;
        }

        String logMsg = "handle external search intent (action="
                + (intent.getAction() != null ? intent.getAction() : "null") + ")";

        UriAttributes uriAttributes = new UriAttributes();
        String query = intent.getStringExtra(SearchManager.QUERY);
        double[] coordArray = intent.getDoubleArrayExtra("com.here.app.maps.GeoCoordinate");
        // The coordinate is read from a double-array extra and converted by GeoCoordinateUtils.
        // The result may be null, so the test below checks for null before calling isValid.
        GeoCoordinate coord = GeoCoordinateUtils.newGeoCoordinate(coordArray);
        if (query != null || (coord != null && coord.isValid())) {
            // setLocation drops a null or invalid coordinate, so a query-only intent leaves the
            // location unset. setSearchQuery collapses whitespace runs into single spaces.
            uriAttributes.setLocation(coord);
            uriAttributes.setSearchQuery(query);
            listener.onHandledIntent(intent, showLocation(uriAttributes, HereIntent.IntentSource.EXTERNAL));
        } else {
            // The intent is invalid. It should specify a query or coordinates
            listener.onHandledIntent(intent, showMapWithErrorDialog(
                    AnalyticsEvent.DeepLink.TargetUseCase.SEARCH, "Invalid intent data",
                    HereIntent.IntentSource.EXTERNAL, intent));
        }
    }
}
