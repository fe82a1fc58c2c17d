/*
 * Turns a here.directions URI into a get-directions intent. handle rechecks the scheme and asks
 * the HereUriParser given to the constructor for route waypoints. It then builds either a basic
 * directions intent or one for that route, both marked as coming from a HERE intent. A non-empty
 * referrer is attached before the result goes to the listener.
 */
package com.here.app.extintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.components.core.HereIntent;
import com.here.components.routing.RouteWaypointData;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Handles here.directions links and turns them into a directions intent.
 */
public class HereDirectionsIntentHandler extends AbstractIntentHandler {

    public static final String SCHEME = "here.directions";
    public static final String TRANSPORT_MODE_KEY = "mode";

    /**
     * The parameter is narrowed to HereUriParser because handleIntentData casts m_parser to that
     * type.
     */
    @SuppressFBWarnings("NP_METHOD_PARAMETER_TIGHTENS_ANNOTATION")
    public HereDirectionsIntentHandler(@NonNull Context context, @NonNull HereUriParser parser) {
        super(context, parser);
    }

    @NonNull
    private Intent handleIntentData(@NonNull Intent intent) {
        HereUriParser parser = (HereUriParser) Preconditions.checkNotNull(m_parser);
        Uri uri = Preconditions.checkNotNull(intent.getData());
        // The mode extra may be absent, in which case null is passed on as the transport mode.
        String transportMode = intent.getStringExtra(TRANSPORT_MODE_KEY);
        RouteWaypointData routeWaypoints = parser.parseIntentRoute(uri, getContext());
        // A URI without a parsable route still yields a directions intent, just with no waypoints.
        if (routeWaypoints == null) {
            return createBasicGetDirectionsIntent(
                    transportMode,
                    null,
                    HereIntent.IntentSource.HERE_INTENT
            );
        } else {
            return handleRoute(
                    transportMode,
                    routeWaypoints,
                    HereIntent.IntentSource.HERE_INTENT
            );
        }
    }

    @Override
    public boolean canHandle(@NonNull Intent intent) {
        return uriSchemeMatches(intent.getData(), SCHEME);
    }

    @Override
    public void handle(@NonNull Intent intent, @NonNull OnHandledIntentListener listener) {

        // An intent with another scheme gets the error-dialog intent instead of being parsed.
        if (!canHandle(intent)) {
            listener.onHandledIntent(intent, showMapWithErrorDialog(intent));
            return;
        }

        Intent handledIntent = handleIntentData(intent);

        String referrer = getReferrerInformation(intent);
        if (!TextUtils.isEmpty(referrer)) {
            handledIntent.putExtra("com.here.intent.extra.EXTERNAL_REFERRER", referrer);
        }

        listener.onHandledIntent(intent, handledIntent);
    }
}
