/*
 * Turns a here.drive URI into a route-calculation intent for the place it names. handle rechecks
 * the scheme and builds a LocationPlaceLink from the URI. When that works, it wraps the link in a
 * HereIntent whose back-press intent returns to MainActivity in the tracking state. Otherwise the
 * listener gets the map-with-error-dialog intent.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.app.HereRouteCalculationActivity;
import com.here.app.MainActivity;
import com.here.app.states.guidance.HereTrackingState;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.states.StateIntent;

public class HereDriveUriIntentHandler extends AbstractIntentHandler {
    public static final String LOG_TAG = "HereDriveUriIntentHandler";

    /**
     * @param context Application context
     */
    public HereDriveUriIntentHandler(@NonNull Context context) {
        // No parser is passed; handle reads the URI through LocationPlaceLinkFactory instead.
        super(context);
    }

    @NonNull
    private Intent createGuidanceIntent(LocationPlaceLink placeLink) {
        // Back-press intent: CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top
        // instead of stacking a new one, and the state fields point it at HereTrackingState with
        // the guidance-cancelled entry point.
        StateIntent cancelIntent = new StateIntent(getContext(), MainActivity.class);
        cancelIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cancelIntent.setStateFlags(1024);
        cancelIntent.setTargetState(HereTrackingState.class);
        cancelIntent.setDriveAssistanceEntryPoint(
                AnalyticsEvent.DriveAssistanceStarted.EntryPoint.GUIDANCECANCELLED);

        HereIntent guidanceIntent = new HereIntent(
                "com.here.intent.action.ROUTE_CALCULATION");
        guidanceIntent.putExtra(HereRouteCalculationActivity.EXTRA_BACKPRESS_INTENT, cancelIntent);
        guidanceIntent.setPlaceLink(placeLink);
        guidanceIntent.setIntentSource(HereIntent.IntentSource.EXTERNAL);
        guidanceIntent.setAnalyticsDisabled(false); // send analytics for external intent handling
        return guidanceIntent;
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        return uriSchemeMatches(intent.getData(), "here.drive");
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {
        if (!canHandle(intent)) {
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
            return;
        }
        Uri uri = intent.getData();
        LocationPlaceLink link = new LocationPlaceLinkFactory(getContext()).fromHEREDriveUri(uri);
        // A null link means the factory could not read the URI; the caller then gets the
        // error-dialog intent, as for a wrong scheme.
        if (link != null) {
            listener.onHandledIntent(intent, createGuidanceIntent(link));
        } else {
            String errorMessage = "could not handle here drive uri: " + uri.toString();
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
        }
    }
}
